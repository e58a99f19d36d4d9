// Stand-in for Firebase Performance's ConfigResolver (B5.a): g() = isPerformanceMonitoringPermanentlyDisabled
// (never here), c = its device cache, whose g(key, value) stores a boolean setting.
package B5;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

public final class a {
    /** Firebase Performance's DeviceCacheManager, backed by plain SharedPreferences. */
    public static final class DeviceCache {
        public boolean g(String key, boolean value) {
            Context context = FirebaseApp.applicationContext();
            if (context == null) return false;
            SharedPreferences prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
            prefs.edit().putBoolean("com.google.firebase.perf." + key, value).apply();
            return true;
        }
    }

    private static final a INSTANCE = new a();

    public final DeviceCache c = new DeviceCache();

    public a() {
    }

    public static a instance() {
        return INSTANCE;
    }

    public boolean g() {
        return false;
    }
}
