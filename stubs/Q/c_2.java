package Q;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** Shim: androidx.core.text.HtmlCompat under its obfuscated name; a = fromHtml. */
public final class c_2 {
    private c_2() {}

    public static Spanned a(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}
