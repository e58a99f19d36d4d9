package W3;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shim: com.google.android.material.snackbar.Snackbar under its obfuscated name: f(view, text) =
 * make(view, text, LENGTH_SHORT), g = show, B = its static style attributes.
 */
public final class j {
    public static final int[] B = {com.google.android.material.R.attr.snackbarButtonStyle};

    public final Snackbar snackbar;

    private j(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static j f(View view, CharSequence text) {
        return new j(Snackbar.make(view, text, Snackbar.LENGTH_SHORT));
    }

    public final void g() {
        snackbar.show();
    }
}
