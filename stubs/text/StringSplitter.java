package text;

import java.util.List;
import kotlin.text.StringsKt;

/** kotlin.text.StringsKt.split(delimiters) under another name (ignoreCase false, no limit). */
public final class StringSplitter {
    private StringSplitter() {
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
