package app.decoder.core;

import androidx.media3.decoder.DecoderOutputBuffer;

/**
 * Stand-in for Media3's CeaDecoder.CeaOutputBuffer (package-private there): a DecoderOutputBuffer
 * holding the subtitle (cues), its sample time and its owner, to which release hands it back.
 */
public final class OutputBuffer extends DecoderOutputBuffer {
    public Object cues;
    public long sampleTimeUs;
    public DecoderOutputBuffer.Owner<OutputBuffer> owner;

    @Override
    public void release() {
        owner.releaseOutputBuffer(this);
    }
}
