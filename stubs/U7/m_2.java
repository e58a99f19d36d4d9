package U7;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt: x = addAll(collection, array). */
public final class m_2 {
    private m_2() {
    }

    public static <T> boolean x(Collection<? super T> collection, T[] elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
