package U7;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * kotlin.collections.CollectionsKt: B = getOrNull (index first), E = joinToString (compiled
 * default-argument call: mask bits 1/2/4/32 mean the default separator/prefix/postfix/transform;
 * limit and truncated are always the defaults), L = toList, N = toMutableList.
 */
public final class g_2 {
    private g_2() {
    }

    public static <T> T B(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> String E(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
                               CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static <T> List<T> L(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> List<T> N(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
