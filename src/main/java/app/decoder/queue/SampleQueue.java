/*
 * Orders queued input samples by time and turns the samples due at the current position into
 * output. A caller takes one free input buffer from dequeueInputBuffer, fills it and hands it back
 * through queueInputBuffer, which gives it a sequence number and adds it to pending.
 * dequeueOutputBuffer then takes pending buffers whose time is at or before positionUs and passes
 * each one through the subclass's decodeBuffer, isOutputReady and createOutput. The constructor
 * makes ten input buffers and two output buffers, and each input buffer taken from pending is
 * cleared and put back in the free pool.
 */
package app.decoder.queue;

import app.decoder.buffer.QueuedBuffer;
import app.decoder.core.Decoder;
import app.decoder.core.OutputBuffer;
import app.decoder.core.SampleBuffer;
import app.decoder.handler.MessageHandler;
import app.util.Assertions;
import app.util.DecoderFlags;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class SampleQueue implements Decoder {

    /**
     * The input buffer handed out and not yet queued; dequeueInputBuffer requires it to be null,
     * so only one input buffer can be out at a time.
     */
    public TimedBuffer current;
    public long positionUs;
    public final ArrayDeque freeBuffers = new java.util.ArrayDeque();
    public final ArrayDeque outputBuffers;
    /**
     * Increases with each queued buffer so that buffers with equal times leave pending in the
     * order they were queued; flush resets it to 0.
     */
    public long nextSequence;
    public final PriorityQueue pending;

    @Override
    public void release() {
    }

    @Override
    public final void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public final void queueInputBuffer(SampleBuffer buffer) {
        Assertions.checkArgument(buffer == this.current);
        TimedBuffer b = (TimedBuffer) buffer;
        // A buffer carrying the Integer.MIN_VALUE flag is not queued: it is cleared and goes
        // straight back to the free pool.
        if (b.hasFlag(Integer.MIN_VALUE)) {
            b.clear();
            this.freeBuffers.add(b);
        } else {
            b.sequence = this.nextSequence++;
            this.pending.add(b);
        }
        this.current = null;
    }

    @Override
    public final Object dequeueInputBuffer() {
        Assertions.checkState(this.current == null);
        ArrayDeque arrayDeque = this.freeBuffers;
        if (arrayDeque.isEmpty()) {
            return null;
        }
        TimedBuffer b = (TimedBuffer) arrayDeque.pollFirst();
        this.current = b;
        return b;
    }

    @Override
    public void flush() {
        this.nextSequence = 0L;
        this.positionUs = 0L;
        // Puts every pending buffer and the outstanding input buffer back in the free pool;
        // outputBuffers is left as it is.
        while (!this.pending.isEmpty()) {
            QueuedBuffer buffer = (TimedBuffer) this.pending.poll();
            int flags = DecoderFlags.flag;
            buffer.clear();
            this.freeBuffers.add(buffer);
        }
        QueuedBuffer current1 = this.current;
        if (current1 != null) {
            current1.clear();
            this.freeBuffers.add(current1);
            this.current = null;
        }
    }

    @Override
    public OutputBuffer dequeueOutputBuffer() {
        ArrayDeque<OutputBuffer> arrayDeque = this.outputBuffers;
        // Nothing is consumed while both output buffers are out, so pending input waits until one
        // comes back.
        if (arrayDeque.isEmpty()) {
            return null;
        }
        while (true) {
            PriorityQueue pending = this.pending;
            if (pending.isEmpty()) {
                return null;
            }
            QueuedBuffer next = (TimedBuffer) pending.peek();
            int flags = DecoderFlags.flag;
            // The head sorts first, so if it lies after positionUs nothing else is due; at
            // positionUs 5000, a head at 6000 gives null.
            if (next.timeUs > this.positionUs) {
                return null;
            }
            TimedBuffer buffer = (TimedBuffer) pending.poll();
            // flag 4 marks the end of the stream
            if (buffer.hasFlag(4)) {
                OutputBuffer outputBuffer = arrayDeque.pollFirst();
                outputBuffer.addFlag(4);
                buffer.clear();
                this.freeBuffers.add(buffer);
                return outputBuffer;
            }
            decodeBuffer(buffer);
            // A buffer that yields no output is recycled and the loop moves on to the next due
            // buffer instead of returning.
            if (isOutputReady()) {
                app.decoder.output.CaptionTrackParser output = createOutput();
                OutputBuffer outputBuffer = arrayDeque.pollFirst();
                long sampleTimeUs = buffer.timeUs;
                outputBuffer.timeUs = sampleTimeUs;
                outputBuffer.cues = output;
                outputBuffer.sampleTimeUs = sampleTimeUs;
                buffer.clear();
                this.freeBuffers.add(buffer);
                return outputBuffer;
            }
            buffer.clear();
            this.freeBuffers.add(buffer);
        }
    }

    public abstract void decodeBuffer(TimedBuffer timedBuffer);

    public abstract boolean isOutputReady();

    public abstract app.decoder.output.CaptionTrackParser createOutput();

    public SampleQueue() {
        int i = 0;
        for (; i < 10; i++) {
            this.freeBuffers.add(new TimedBuffer(1));
        }

        this.outputBuffers = new java.util.ArrayDeque();
        for (i = 0;
             i < 2; i++) {
            MessageHandler handler = new MessageHandler(21, this);
            OutputBuffer outputBuffer = new OutputBuffer();
            outputBuffer.owner = handler;
            this.outputBuffers.add(outputBuffer);
        }
        this.pending = new java.util.PriorityQueue();
    }
}
