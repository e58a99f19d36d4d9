package A0;

import android.os.Bundle;

/** Shim: androidx.core.os.bundleOf(two pairs) under a name the files use. */
public final class BundleBuilder {
    private BundleBuilder() {}

    public static Bundle create(String key1, Object value1, String key2, Object value2) {
        return b_2.i(key1, value1, key2, value2);
    }
}
