package app.decoder.buffer;

/** androidx.media3.decoder.DecoderInputBuffer: hasFlag = getFlag. */
public class QueuedBuffer extends androidx.media3.decoder.DecoderInputBuffer {
    public QueuedBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }

    public final boolean hasFlag(int flag) {
        return getFlag(flag);
    }
}
