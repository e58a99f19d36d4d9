package M3;

import android.view.View;

import S.y0_2;

/**
 * Shim: com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener under its
 * obfuscated name: c(view, insets, initialPadding) = onApplyWindowInsets.
 */
public interface C_2 {
    y0_2 c(View view, y0_2 insets, D_2 initialPadding);
}
