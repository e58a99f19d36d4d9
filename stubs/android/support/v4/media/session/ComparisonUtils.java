package android.support.v4.media.session;

/**
 * Shim for {@code kotlin.comparisons.ComparisonsKt.compareValues} under the name the entities'
 * inlined sort comparators use (the cloud file list sorts with it).
 */
public final class ComparisonUtils {
    private ComparisonUtils() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareValues(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
