// Shim for Preconditions.checkNotNull (Play services) under the name the code uses.
package app.check;

import java.util.Objects;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }
}
