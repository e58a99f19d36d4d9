/*
 * Writes each message as one line to the stream given at construction.
 */
package app.logging;

import media.MediaFileReader;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class StreamLogWriter extends MediaFileReader {

    public final int mode;
    public final Object stream;

    public StreamLogWriter(int mode, Object stream) {
        this.mode = mode;
        this.stream = stream;
    }

    @Override
    public final void write(String message) {
        // Mode 0 treats stream as a PrintStream, and every other mode treats it as a PrintWriter.
        // A stream of the wrong type fails with ClassCastException only when write runs.
        switch (this.mode) {
            case 0:
                ((PrintStream) this.stream).println((Object) message);
                break;
            default:
                ((PrintWriter) this.stream).println((Object) message);
                break;
        }
    }
}
