package Y7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda: r = invokeSuspend, p(completion, value) = create
 * (continuation first), i = invoke (through e8.p_2). Real callers' receiver and completion are
 * handed on under the names the files cast them to (p8.B_2, W7.d_2).
 */
public abstract class i_2 extends SuspendLambda
        implements e8.p_2, W7.d_2, W7.Continuation, coroutines.Continuation, continuation.Continuation {
    public i_2(int arity, W7.d_2 completion) {
        super(arity, completion);
    }

    public abstract Object r(Object result);

    public W7.d_2 p(W7.d_2 completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return r(result);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) p((W7.d_2) W7.d_2.Wrap.of(completion, W7.d_2.class), p8.B_2.Wrap.of(value));
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return i(p8.B_2.Wrap.of(receiver), W7.d_2.Wrap.of((Continuation<?>) completion, W7.d_2.class));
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
