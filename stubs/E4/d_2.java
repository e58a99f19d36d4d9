// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics under its short name:
// a() = getInstance(), b(Throwable) = recordException.
package E4;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class d_2 extends FirebaseCrashlytics {
    public static d_2 a() {
        return (d_2) FirebaseCrashlytics.getInstance();
    }

    public void b(Throwable throwable) {
        recordException(throwable);
    }
}
