package logs;

/** The (silent) log a FileDetail carries; one shared instance. */
public final class FileLog {
    public static final FileLog INSTANCE = new FileLog();

    private FileLog() {}
}
