package app.log;

/** Debug log of the list sources (tag, message). */
public final class Logger {
    public static void log(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
