package x0;

import android.media.AudioAttributes;

/** Shim: media3 AudioAttributes.Api29 (private in media3): a = setAllowedCapturePolicy on the platform builder. */
public final class c_2 {
    private c_2() {}

    public static void a(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}
