package p0;

/** Shim: the R8 hash outline of data classes, (value.hashCode() + hash) * multiplier. */
public final class f0_2 {
    private f0_2() {}

    public static int c(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
