package A8;

/**
 * Shim for {@code okhttp3.Headers.Builder}: {@code f(name, value)} = add, {@code j()} = build.
 * The int argument of the constructor is the merged-class kind of the files; it is unused.
 */
public class r {
    public final okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();

    public r(int kind) {
    }

    public r f(String name, String value) {
        builder.add(name, value);
        return this;
    }

    public r g(String name, String value) {
        builder.set(name, value);
        return this;
    }

    public r n(String name) {
        builder.removeAll(name);
        return this;
    }

    public s_2 j() {
        return new s_2(builder.build());
    }
}
