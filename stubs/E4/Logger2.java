// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics under the name the files use:
// instance() = getInstance(), log(Throwable) = recordException.
package E4;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    public static Logger2 instance() {
        return INSTANCE;
    }

    public void log(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
