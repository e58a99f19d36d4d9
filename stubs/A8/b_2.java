package A8;

/**
 * Shim for the body R8 passes to {@code retrofit2.Response.success} where a call succeeds without
 * a request ({@code S8.Q_2.a(A8.b_2.e())}): Kotlin's {@code Unit}.
 */
public final class b_2 {
    private b_2() {}

    public static Object e() {
        return kotlin.Unit.INSTANCE;
    }
}
