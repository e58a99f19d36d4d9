// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics. No report leaves the process:
// recorded exceptions are kept in memory, readable through recordedExceptions(). Field a is the
// Crashlytics core (I4.u_2) whose data-collection arbiter holds the collection setting.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final List<Throwable> recorded = new ArrayList<>();
    private static E4.d_2 instance;

    public final I4.u_2 a = I4.u_2.INSTANCE;

    protected FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new E4.d_2();
        return instance;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) return;
        synchronized (recorded) {
            recorded.add(throwable);
        }
    }

    public void log(String message) {
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        a.b.set(enabled);
    }

    /** The exceptions recorded so far, oldest first. */
    public static List<Throwable> recordedExceptions() {
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }

    public static void clearRecorded() {
        synchronized (recorded) {
            recorded.clear();
        }
    }
}
