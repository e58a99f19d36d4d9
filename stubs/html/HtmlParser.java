package html;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** Shim: HtmlCompat under the name the files use. */
public final class HtmlParser {
    private HtmlParser() {}

    public static Spanned fromHtml(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}
