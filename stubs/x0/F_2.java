package x0;

import androidx.media3.common.MimeTypes;

/** Shim: androidx.media3.common.MimeTypes (k = normalizeMimeType). */
public final class F_2 {
    private F_2() {}

    public static String k(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }
}
