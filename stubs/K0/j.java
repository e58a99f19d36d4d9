package K0;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

/** Shim: androidx.media3.exoplayer.mediacodec.MediaCodecAdapter. */
public interface j extends MediaCodecAdapter {
}
