package n8;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt: K = isBlank. */
public final class m_2 {
    private m_2() {
    }

    public static boolean K(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
