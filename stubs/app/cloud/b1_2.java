// Stand-in for Firebase Analytics' session tracker (u = the measurement service, B() = its stored
// preferences, c() = the log channels, E() = the event logger, D()/K() = thread checks).
package app.cloud;

import android.os.Bundle;

public class b1_2 {
    public Object u = new g0_2();
    private final Prefs prefs = new Prefs();
    private final a0_2 logs = new a0_2();
    private final Events events = new Events();

    public void D() {
    }

    public void K() {
    }

    public Prefs B() {
        return prefs;
    }

    public a0_2.Logs c() {
        return logs.c();
    }

    public Events E() {
        return events;
    }

    /** J(time) = a new day since the last session; G = start-pending flag; K, L = last times; Q = referrer. */
    public static final class Prefs {
        public final Flag G = new Flag();
        public final LongValue K = new LongValue();
        public final LongValue L = new LongValue();
        public final StringValue Q = new StringValue();

        public boolean J(long time) {
            return time - K.value > 30 * 60 * 1000L;
        }
    }

    public static final class Flag {
        private boolean value;

        public void a(boolean value) {
            this.value = value;
        }

        public boolean b() {
            return value;
        }
    }

    public static final class LongValue {
        long value;

        public void h(long value) {
            this.value = value;
        }
    }

    public static final class StringValue {
        public String n() {
            return null;
        }
    }

    /** L = set a user property, K = log an event; dropped here. */
    public static final class Events {
        public void L(long time, Object value, String origin, String name) {
        }

        public void K(long time, Bundle params, String origin, String name) {
        }
    }
}
