// Stand-in for Crashlytics' DataCollectionArbiter: h = the explicit collection setting (null:
// follow the default, on), c = the preferences it is saved in, e = lock of the waiting task f
// (null here, as already completed, with a = true), b = "set from the manifest default".
package I4;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class x_2 {
    public boolean a = true;
    public boolean b = true;
    public Object c;
    public final Object e = new Object();
    public Object f;
    public Boolean h;

    x_2() {
        Context context = FirebaseApp.applicationContext();
        c = context == null ? null : context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
    }

    /** Whether collection is on. */
    public synchronized boolean f() {
        return h == null || h;
    }

    public synchronized void set(boolean enabled) {
        b = false;
        h = enabled;
    }
}
