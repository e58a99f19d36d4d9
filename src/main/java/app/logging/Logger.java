package app.logging;

/** Debug log (tag, message); silent in this build. */
public final class Logger {
    private Logger() {}

    public static void log(String tag, String message) {
    }
}
