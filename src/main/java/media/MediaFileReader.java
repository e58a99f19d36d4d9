package media;

/** A sink of log lines (StreamLogWriter writes them to a stream). */
public abstract class MediaFileReader {
    public abstract void write(String message);
}
