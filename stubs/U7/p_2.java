package U7;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList: u = INSTANCE. */
public final class p_2 {
    public static final List u = CollectionsKt.emptyList();

    private p_2() {
    }
}
