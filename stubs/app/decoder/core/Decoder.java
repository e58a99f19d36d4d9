package app.decoder.core;

/**
 * Stand-in for androidx.media3.extractor.text.SubtitleDecoder as R8 kept it in the app's copy of
 * CeaDecoder (no getName; dequeueInputBuffer typed Object).
 */
public interface Decoder {
    Object dequeueInputBuffer();

    void queueInputBuffer(SampleBuffer buffer);

    OutputBuffer dequeueOutputBuffer();

    void flush();

    void release();

    void setPositionUs(long positionUs);
}
