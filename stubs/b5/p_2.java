// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessaging under its short name
// (b5.p_2). No campaigns are fetched or shown: a_2.a holds its settings, whose a(key, value) saves
// a boolean (e.g. "auto_init", the data-collection switch).
package b5;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class p_2 {
    /** The in-app messaging data-collection settings. */
    public static final class Settings {
        public void a(String key, boolean value) {
            Context context = FirebaseApp.applicationContext();
            if (context == null) return;
            context.getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE)
                    .edit().putBoolean(key, value).apply();
        }
    }

    /** The data-collection helper of the in-app messaging component. */
    public static final class Helper {
        public final Settings a = new Settings();
    }

    public final Helper a_2 = new Helper();

    public p_2() {
    }
}
