/*
 * Input sample buffer with a sequence number; buffers flagged 4 sort after all others, and the
 * rest sort by timeUs, with ties broken by sequence.
 */
package app.decoder.queue;

import app.decoder.core.SampleBuffer;

public final class TimedBuffer extends SampleBuffer implements Comparable {
    public long sequence;

    @Override
    public final int compareTo(Object o) {
        TimedBuffer other = (TimedBuffer) o;
        // flag 4 marks the end of the stream
        boolean endOfStream = hasFlag(4);
        boolean otherEndOfStream = other.hasFlag(4);
        int i = -1;
        // When exactly one side carries flag 4, this buffer is the greater only if it is the
        // flagged one.
        if (endOfStream != otherEndOfStream) {
            if (!hasFlag(4)) {
                return i;
            }
        } else {
            // With equal times of 100 and sequences 2 and 1, the result is 1, so the buffer queued
            // earlier is polled first.
            long l = this.timeUs - other.timeUs;
            if (l == 0L) {
                l = this.sequence - other.sequence;
                if (l == 0L) {
                    return 0;
                }
            }
            if (l <= 0L) {
                return i;
            }
        }
        return 1;
    }

    public TimedBuffer(int i) {
        super(i);
    }
}
