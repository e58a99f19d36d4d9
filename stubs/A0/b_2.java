package A0;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Shim: R8 outlines merged under an obfuscated name: q/o build a string
 * (sb.append(value).append(end).toString(), start + value + end), i is androidx.core.os.bundleOf
 * with two pairs.
 */
public final class b_2 {
    private b_2() {}

    public static String q(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String o(String start, Object value, String end) {
        return start + value + end;
    }

    public static Bundle i(String key1, Object value1, String key2, Object value2) {
        return BundleKt.bundleOf(new Pair<>(key1, value1), new Pair<>(key2, value2));
    }
}
