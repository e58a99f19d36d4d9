package I;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Shim: androidx.core.content.res.ResourcesCompat.FontCallback under its obfuscated name: i =
 * onFontRetrievalFailed, j = onFontRetrieved.
 */
public abstract class b_2 extends ResourcesCompat.FontCallback {
    public abstract void i(int reason);

    public abstract void j(Typeface typeface);

    @Override
    public final void onFontRetrievalFailed(int reason) {
        i(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        j(typeface);
    }
}
