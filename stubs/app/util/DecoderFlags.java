package app.util;

/** The static read R8 left in CeaDecoder: androidx.media3.common.util.Util.SDK_INT. */
public final class DecoderFlags {
    public static final int flag = androidx.media3.common.util.Util.SDK_INT;

    private DecoderFlags() {
    }
}
