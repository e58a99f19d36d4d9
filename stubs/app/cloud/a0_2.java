// Stand-in for Firebase Analytics' service holder with its log channels (c() = the log holder;
// fields = error/warn/info/debug channels as the measurement code picks them).
package app.cloud;

public class a0_2 {
    private final Logs logs = new Logs();

    public Logs c() {
        return logs;
    }

    /** The measurement log channels. */
    public static final class Logs {
        public final Channel A = new Channel(), B = new Channel(), C = new Channel(), D = new Channel(),
                E = new Channel(), F = new Channel(), G = new Channel(), H = new Channel(), z = new Channel();
    }

    /** One log channel: c(msg), d(msg, a), b(a, b, msg), e(msg, a, b, c). */
    public static final class Channel {
        public void c(String message) {
            android.util.Log.d("FA", message);
        }

        public void d(String message, Object a) {
            android.util.Log.d("FA", message + " " + a);
        }

        public void b(Object a, Object b, String message) {
            android.util.Log.d("FA", message + " " + a + " " + b);
        }

        public void e(String message, Object a, Object b, Object c) {
            android.util.Log.d("FA", message + " " + a + " " + b + " " + c);
        }
    }
}
