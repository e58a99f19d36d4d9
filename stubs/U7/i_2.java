package U7;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt: u = collectionSizeOrDefault(iterable, 10). */
public final class i_2 {
    private i_2() {
    }

    public static int u(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
