package app.decoder.handler;

import androidx.media3.decoder.DecoderOutputBuffer;
import app.decoder.core.OutputBuffer;
import app.decoder.queue.SampleQueue;

/**
 * The output-buffer owner that SampleQueue (Media3's CeaDecoder) gives each output buffer (kind 21):
 * a released buffer is cleared and goes back to the queue's free output buffers.
 */
public final class MessageHandler implements DecoderOutputBuffer.Owner<OutputBuffer> {
    public final int kind;
    public final SampleQueue owner;

    public MessageHandler(int kind, SampleQueue owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void releaseOutputBuffer(OutputBuffer buffer) {
        buffer.clear();
        owner.outputBuffers.add(buffer);
    }
}
