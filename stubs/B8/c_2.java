package B8;

import java.util.concurrent.TimeUnit;

/**
 * Shim for {@code okhttp3.internal.Util.checkDuration("timeout", value, unit)}, as the files call
 * it with only the unit: the timeout value was lost in the release build, so this uses 60.
 * Returns milliseconds, as OkHttp's builder stores them.
 */
public final class c_2 {
    private c_2() {}

    public static int b(TimeUnit unit) {
        return (int) unit.toMillis(60);
    }
}
