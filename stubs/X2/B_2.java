// Shim for Preconditions.checkNotNull (Play services) under its short name: h(value).
package X2;

import java.util.Objects;

public final class B_2 {
    private B_2() {
    }

    public static <T> T h(T value) {
        return Objects.requireNonNull(value);
    }
}
