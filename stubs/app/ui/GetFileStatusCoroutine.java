package app.ui;

import android.util.Log;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * R8 merged two library classes here: kotlinx.coroutines.internal.Symbol (e.g. kind 9, "NULL") and
 * Play Core's internal logger (tag; info, formatMessage). Stand-in, as Play Core is not served.
 */
public class GetFileStatusCoroutine {
    public final int kind;
    public final String tag;

    public GetFileStatusCoroutine(int kind, String tag, boolean unused) {
        this.kind = kind;
        this.tag = tag;
    }

    public void info(String format, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(tag, format, args));
        }
    }

    public static String formatMessage(String tag, String message, Object[] args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format " + message, e);
                message = message + " [" + String.join(", ", java.util.Arrays.stream(args).map(String::valueOf).toArray(String[]::new)) + "]";
            }
        }
        return tag + " : " + message;
    }

    @Override
    public String toString() {
        return "<" + tag + ">";
    }
}
