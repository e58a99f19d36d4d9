/*
 * Forwards each MediaCodec adapter call to the MediaCodec kept in u, dequeuing with a zero timeout
 * so the calls return at once. B makes u a list of resettables instead, so an instance can serve
 * only one of the two roles: once u holds one kind, the other role's cast fails.
 */
package i5;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a class R8 merged under this obfuscated name: Media3's SynchronousMediaCodecAdapter
 * (u = codec, v/w = its input/output buffers) and recyclerview-selection's ResetManager (u = the
 * resettables, v/w = its two listeners, B = addResetHandler). Only the members the files use; the
 * MediaCodecAdapter members delegate to the codec in u.
 */
public class e_2 implements K0.j {
    public Object u;
    public Object v;
    public Object w;

    public e_2() {
    }

    /** addResetHandler(resettable) */
    @SuppressWarnings("unchecked")
    public void B(Object resettable) {
        if (u == null) {
            u = new ArrayList<Object>();
        }
        ((List<Object>) u).add(resettable);
    }

    private android.media.MediaCodec codec() {
        return (android.media.MediaCodec) u;
    }

    @Override public int dequeueInputBufferIndex() { return codec().dequeueInputBuffer(0); }

    @Override public int dequeueOutputBufferIndex(android.media.MediaCodec.BufferInfo info) {
        int index;
        do {
            index = codec().dequeueOutputBuffer(info, 0);
        } while (index == android.media.MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        return index;
    }

    @Override public android.media.MediaFormat getOutputFormat() { return codec().getOutputFormat(); }
    @Override public java.nio.ByteBuffer getInputBuffer(int index) { return codec().getInputBuffer(index); }
    @Override public java.nio.ByteBuffer getOutputBuffer(int index) { return codec().getOutputBuffer(index); }

    @Override public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        codec().queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override public void queueSecureInputBuffer(int index, int offset, androidx.media3.decoder.CryptoInfo info, long presentationTimeUs, int flags) {
        codec().queueSecureInputBuffer(index, offset, info.getFrameworkCryptoInfo(), presentationTimeUs, flags);
    }

    @Override public void releaseOutputBuffer(int index, boolean render) { codec().releaseOutputBuffer(index, render); }
    @Override public void releaseOutputBuffer(int index, long renderTimeStampNs) { codec().releaseOutputBuffer(index, renderTimeStampNs); }
    @Override public void flush() { codec().flush(); }

    @Override public void release() {
        v = null;
        w = null;
        codec().release();
    }

    @Override public void setOnFrameRenderedListener(androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.OnFrameRenderedListener listener, android.os.Handler handler) {
        codec().setOnFrameRenderedListener((c, presentationTimeUs, nanoTime) -> listener.onFrameRendered(this, presentationTimeUs, nanoTime), handler);
    }

    @Override public void setOutputSurface(android.view.Surface surface) { codec().setOutputSurface(surface); }
    @Override public void setParameters(android.os.Bundle params) { codec().setParameters(params); }
    @Override public void setVideoScalingMode(int scalingMode) { codec().setVideoScalingMode(scalingMode); }
    @Override public boolean needsReconfiguration() { return false; }
    @Override public android.os.PersistableBundle getMetrics() { return codec().getMetrics(); }
}
