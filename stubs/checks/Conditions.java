package checks;

import androidx.core.util.Preconditions;

/** androidx.core.util.Preconditions under another name; checkState takes (message, expression). */
public final class Conditions {
    private Conditions() {
    }

    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void checkState(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }
}
