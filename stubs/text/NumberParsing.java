package text;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt.toLongOrNull under another name. */
public final class NumberParsing {
    private NumberParsing() {
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
