package U7;

import java.util.List;
import kotlin.collections.ArraysKt;

/** kotlin.collections.ArraysKt: P = toList, L = copyOfRange. */
public final class f_2 {
    private f_2() {
    }

    public static <T> List<T> P(T[] array) {
        return ArraysKt.toList(array);
    }

    public static byte[] L(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }
}
