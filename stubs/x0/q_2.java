package x0;

import androidx.media3.common.Format;

/** Shim: androidx.media3.common.Format (final), built by the real Format.Builder from an x0.p_2. */
public final class q_2 {
    public final Format format;

    public q_2(p_2 builder) {
        this.format = new Format.Builder()
                .setLanguage(builder.d)
                .setSampleMimeType(builder.l)
                .setInitializationData(builder.n)
                .setAccessibilityChannel(builder.D)
                .build();
    }
}
