package E6;

import C6.RealObservers;
import app.reactive.i_2;
import app.reactive.p_2;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.functions.Predicate;

/** io.reactivex.internal.operators.maybe.MaybeFilterSingle.FilterMaybeObserver (the real one; mode 1). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class f_2 implements p_2 {
    private final SingleObserver<Object> real;

    // mode is ignored: every value builds the real filter observer.
    public f_2(i_2 downstream, Predicate predicate, int mode) {
        this.real = RealObservers.single(src -> Single.wrap(src).filter(predicate), downstream);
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
