package functions;

/**
 * kotlin.jvm.functions.Function1 under another name (real member names); the same thing as e8.l_2,
 * whose b is this invoke.
 */
public interface ProgressListener extends e8.l_2 {
    @Override
    Object invoke(Object p1);

    @Override
    default Object b(Object p1) {
        return invoke(p1);
    }
}
