package app.diskcache;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Shim: com.bumptech.glide.disklrucache.Util (package-private): a = US_ASCII. */
public final class f_2 {
    public static final Charset a = StandardCharsets.US_ASCII;

    private f_2() {}
}
