/*
 * Only four Configuration fields, and only the codec name, are copied out; Format and the rest
 * stay on configuration.
 */
package K0;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

/**
 * Shim: androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Configuration (final), over the real one:
 * a = codecInfo (a.a_2 = its name), b = mediaFormat, d = surface, e = crypto.
 */
public final class h_2 {
    public final MediaCodecAdapter.Configuration configuration;
    public final CodecInfo a;
    public final MediaFormat b;
    public final Surface d;
    public final MediaCrypto e;

    public h_2(MediaCodecAdapter.Configuration configuration) {
        this.configuration = configuration;
        this.a = new CodecInfo(configuration.codecInfo);
        this.b = configuration.mediaFormat;
        this.d = configuration.surface;
        this.e = configuration.crypto;
    }

    /** Shim: androidx.media3.exoplayer.mediacodec.MediaCodecInfo (a_2 = name). */
    public static final class CodecInfo {
        public final MediaCodecInfo info;
        public final String a_2;

        CodecInfo(MediaCodecInfo info) {
            this.info = info;
            this.a_2 = info.name;
        }
    }
}
