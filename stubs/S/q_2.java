package S;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Shim: androidx.core.view.OnApplyWindowInsetsListener under its obfuscated name; k = onApplyWindowInsets. */
public interface q_2 extends OnApplyWindowInsetsListener {
    y0_2 k(View view, y0_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return k(view, y0_2.of(insets));
    }
}
