package E6;

import C6.RealObservers;
import app.reactive.i_2;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.functions.Function;

/** io.reactivex.internal.operators.maybe.MaybeFlatten.FlatMapMaybeObserver (the real one). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 implements i_2 {
    private final MaybeObserver<Object> real;

    // A null mapper or downstream throws here; the real observer's constructor checks neither.
    public b_2(i_2 downstream, Object mapper) {
        this.real = RealObservers.maybe(src -> Maybe.wrap(src).flatMap((Function) mapper), downstream);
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
