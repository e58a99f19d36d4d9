package strings;

/** Shim: the R8 string-building outline (A0.b_2.q) under a name the files use. */
public final class BundleBuilder {
    private BundleBuilder() {}

    public static String appendAndBuild(StringBuilder sb, Object value, char end) {
        return A0.b_2.q(sb, value, end);
    }
}
