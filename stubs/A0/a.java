package A0;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.TraceUtil;

/**
 * Shim: media3 statics that R8 merged: Assertions (f = checkArgument, j = checkState, k = checkNotNull),
 * Log (s = i(tag, message)) and TraceUtil (b = beginSection, q = endSection).
 */
public final class a {
    private a() {}

    public static void f(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static void j(boolean expression) {
        Assertions.checkState(expression);
    }

    public static <T> T k(T reference) {
        return Assertions.checkNotNull(reference);
    }

    public static void s(String tag, String message) {
        Log.i(tag, message);
    }

    public static void b(String sectionName) {
        TraceUtil.beginSection(sectionName);
    }

    public static void q() {
        TraceUtil.endSection();
    }
}
