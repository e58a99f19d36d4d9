package A0;

import androidx.media3.common.util.Util;

/** Shim: androidx.media3.common.util.Util (a_2 = SDK_INT, e = DEVICE_DEBUG_INFO, b = binarySearchCeil). */
public final class H_2 {
    public static final int a_2 = Util.SDK_INT;
    public static final String e = Util.DEVICE_DEBUG_INFO;

    private H_2() {}

    /** binarySearchCeil(array, value, inclusive, stayInBounds = false). */
    public static int b(long[] array, long value, boolean inclusive) {
        return Util.binarySearchCeil(array, value, inclusive, false);
    }
}
