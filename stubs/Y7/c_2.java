package Y7;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** kotlin.coroutines.jvm.internal.ContinuationImpl: r = invokeSuspend; a W7.d_2 (e/f = getContext/resumeWith). */
public abstract class c_2 extends ContinuationImpl
        implements W7.d_2, W7.Continuation, coroutines.Continuation, continuation.Continuation {
    public c_2(W7.d_2 completion) {
        super(completion);
    }

    /** May throw checked exceptions, as compiled Kotlin bodies do (files declare them). */
    public abstract Object r(Object result) throws Exception;

    @Override
    protected final Object invokeSuspend(Object result) {
        try {
            return r(result);
        } catch (Exception e) {
            throw c_2.<RuntimeException>unchecked(e);
        }
    }

    /**
     * Rethrows e itself, not wrapped, so resumeWith receives the body's original checked exception
     * as the failure.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Exception> E unchecked(Exception e) throws E {
        throw (E) e;
    }

    @Override
    public CoroutineContext e() {
        return getContext();
    }

    @Override
    public void f(Object result) {
        resumeWith(result);
    }
}
