package K0;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

import java.io.IOException;

/** Shim: androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Factory (I = createAdapter). */
public interface i_2 extends MediaCodecAdapter.Factory {
    /**
     * Must return a j, not any MediaCodecAdapter.
     */
    j I(h_2 configuration) throws IOException;

    @Override
    default MediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration configuration) throws IOException {
        return I(new h_2(configuration));
    }
}
