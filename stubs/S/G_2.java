package S;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** Shim: androidx.core.view.ViewCompat statics under an obfuscated name; u = setOnApplyWindowInsetsListener. */
public final class G_2 {
    private G_2() {}

    public static void u(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
