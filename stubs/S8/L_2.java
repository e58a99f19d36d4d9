package S8;

/**
 * Shim for {@code retrofit2.Platform}'s statics: {@code a} the callback executor, {@code c} the
 * built-in factories.
 */
public final class L_2 {
    private L_2() {}

    public static final a a = new a();
    public static final b_2 c = new b_2();
}
