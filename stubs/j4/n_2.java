package j4;

import androidx.core.util.Preconditions;

/** Shim for androidx.core.util.Preconditions: f = checkArgument(expr, message), g = checkArgument, h = checkArgumentNonnegative. */
public final class n_2 {
    private n_2() {
    }

    /**
     * Takes (message, expression), the reverse of Preconditions.checkArgument's order.
     */
    public static void f(String message, boolean expression) {
        Preconditions.checkArgument(expression, message);
    }

    public static void g(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static int h(int value) {
        return Preconditions.checkArgumentNonnegative(value);
    }
}
