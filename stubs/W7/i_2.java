package W7;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** kotlin.coroutines.CoroutineContext: c = plus, O = get, I = fold, w = minusKey. */
public interface i_2 extends CoroutineContext {
    i_2 c(i_2 context);

    g_2 O(h_2 key);

    Object I(Object initial, e8.p_2 operation);

    i_2 w(h_2 key);

    /**
     * Arguments not of the cast types throw ClassCastException here; the real CoroutineContext
     * accepts any.
     */
    @Override
    @SuppressWarnings("unchecked")
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return (E) O((h_2) key);
    }

    @Override
    @SuppressWarnings("unchecked")
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) I(initial, (e8.p_2) operation);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return c((i_2) context);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return w((h_2) key);
    }
}
