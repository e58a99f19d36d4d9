package n8;

import java.nio.charset.Charset;

/** kotlin.text.Charsets: a = UTF_8. */
public final class a {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private a() {
    }
}
