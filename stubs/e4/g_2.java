// Shim: Guava's Charsets as media3 uses it; c = UTF_8 (the caption language code's charset).
package e4;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class g_2 {
    public static final Charset c = StandardCharsets.UTF_8;

    private g_2() {
    }
}
