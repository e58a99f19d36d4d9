package app.decoder.core;

/** androidx.media3.extractor.text.SubtitleInputBuffer (built with DecoderInputBuffer's replacement mode). */
public class SampleBuffer extends app.decoder.buffer.QueuedBuffer {
    public SampleBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
