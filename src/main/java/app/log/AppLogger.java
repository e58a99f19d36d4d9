package app.log;

/** Debug log of the data layer (tag, message). */
public final class AppLogger {
    private AppLogger() {
    }

    public static void log(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
