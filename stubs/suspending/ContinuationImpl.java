package suspending;

import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.jvm.internal.ContinuationImpl under another name (real member names). */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl
        implements W7.d_2, W7.Continuation, coroutines.Continuation, continuation.Continuation {
    public ContinuationImpl(continuation.Continuation completion) {
        super(completion);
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
