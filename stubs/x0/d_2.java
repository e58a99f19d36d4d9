package x0;

import android.media.AudioAttributes;

/** Shim: media3 AudioAttributes.Api32 (private in media3): a = setSpatializationBehavior on the platform builder. */
public final class d_2 {
    private d_2() {}

    public static void a(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
