package Y7;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under another name: create takes the continuation
 * first and returns W7.Continuation; real callers' completion is handed on as a W7.Continuation.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements W7.d_2, W7.Continuation, coroutines.Continuation, continuation.Continuation {
    public SuspendLambda(int arity, W7.Continuation completion) {
        super(arity, completion);
    }

    public abstract W7.Continuation create(W7.Continuation completion, Object value);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) create((W7.Continuation) W7.d_2.Wrap.of(completion, W7.Continuation.class), value);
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
