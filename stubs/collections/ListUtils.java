package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt.last under another name. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }
}
