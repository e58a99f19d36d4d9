package E0;

import androidx.media3.decoder.DecoderInputBuffer;

/** Shim: androidx.media3.decoder.DecoderInputBuffer(bufferReplacementMode). */
public class e_2 extends DecoderInputBuffer {
    public e_2(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
