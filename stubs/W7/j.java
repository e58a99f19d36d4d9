package W7;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * kotlin.coroutines.EmptyCoroutineContext (u = INSTANCE). The real object is final, so this is a
 * W7.i_2 that hands every real member to it.
 */
public final class j implements i_2 {
    /**
     * u is its own object, not EmptyCoroutineContext.INSTANCE, so identity or equals checks
     * against the real one are false.
     */
    public static final j u = new j();

    private static final EmptyCoroutineContext REAL = EmptyCoroutineContext.INSTANCE;

    private j() {
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return REAL.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return REAL.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return REAL.plus(context);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return REAL.minusKey(key);
    }

    @Override
    public i_2 c(i_2 context) {
        return (i_2) plus(context);
    }

    @Override
    public g_2 O(h_2 key) {
        return get(key);
    }

    @Override
    public Object I(Object initial, e8.p_2 operation) {
        return fold(initial, operation);
    }

    @Override
    public i_2 w(h_2 key) {
        return this;
    }
}
