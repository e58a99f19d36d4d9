package text;

import kotlin.text.StringsKt;

/** kotlin.text isNullOrBlank under another name. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlankOrNull(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }
}
