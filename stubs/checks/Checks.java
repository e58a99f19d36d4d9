package checks;

import androidx.core.util.Preconditions;

/** androidx.core.util.Preconditions.checkNotNull under another name, taking (message, value). */
public final class Checks {
    private Checks() {
    }

    public static <T> T notNull(Object message, T value) {
        return Preconditions.checkNotNull(value, message);
    }
}
