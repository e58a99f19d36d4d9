package platform;

/** androidx.media3.common.util.Util.SDK_INT. */
public final class DecoderFlags {
    public static final int sdkInt = androidx.media3.common.util.Util.SDK_INT;

    private DecoderFlags() {
    }
}
