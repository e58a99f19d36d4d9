package suspending;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under another name: create takes the continuation
 * first and returns continuation.Continuation; real callers' completion is handed on as a continuation.Continuation.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements W7.d_2, W7.Continuation, coroutines.Continuation, continuation.Continuation {
    public SuspendLambda(int arity, continuation.Continuation completion) {
        super(arity, completion);
    }

    public abstract continuation.Continuation create(continuation.Continuation completion, Object value);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Kotlin's base create throws unless overridden; this stub forwards to the abstract create
        // with the arguments reversed.
        return (kotlin.coroutines.Continuation) create((continuation.Continuation) W7.d_2.Wrap.of(completion, continuation.Continuation.class), value);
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
