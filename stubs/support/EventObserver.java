package support;

import java.util.List;

/** Shim for {@code kotlin.collections.CollectionsKt.listOf(element)} under the name the JSON parser uses. */
public final class EventObserver {
    private EventObserver() {}

    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
