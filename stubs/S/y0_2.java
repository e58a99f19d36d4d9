package S;

import androidx.core.view.WindowInsetsCompat;

/**
 * Shim: androidx.core.view.WindowInsetsCompat under its obfuscated name: a, b, c =
 * getSystemWindowInsetBottom, Left, Right.
 */
public class y0_2 extends WindowInsetsCompat {
    public y0_2(WindowInsetsCompat insets) {
        super(insets);
    }

    public static y0_2 of(WindowInsetsCompat insets) {
        return insets == null || insets instanceof y0_2 ? (y0_2) insets : new y0_2(insets);
    }

    @SuppressWarnings("deprecation")
    public final int a() {
        return getSystemWindowInsetBottom();
    }

    @SuppressWarnings("deprecation")
    public final int b() {
        return getSystemWindowInsetLeft();
    }

    @SuppressWarnings("deprecation")
    public final int c() {
        return getSystemWindowInsetRight();
    }
}
