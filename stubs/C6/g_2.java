package C6;

import app.reactive.i_2;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeOnErrorNext;

/** io.reactivex.internal.operators.maybe.MaybeOnErrorNext.OnErrorNextMaybeObserver (the real one). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class g_2 implements i_2 {
    private final MaybeObserver<Object> real;

    // A null downstream throws NullPointerException here via Maybe.subscribe; the real observer's
    // constructor stores it unchecked.
    public g_2(i_2 downstream, Object resumeFunction, boolean allowFatal) {
        this.real = RealObservers.maybe(src -> new MaybeOnErrorNext(src, (Function) resumeFunction, allowFatal), downstream);
    }

    @Override
    public void a() {
        real.onComplete();
    }

    @Override
    public void b(v6.b_2 disposable) {
        real.onSubscribe(disposable);
    }

    @Override
    public void c(Object value) {
        real.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        real.onError(error);
    }
}
