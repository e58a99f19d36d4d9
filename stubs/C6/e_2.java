package C6;

import app.reactive.i_2;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.functions.Function;

/**
 * R8-merged RxJava 2 Maybe observers. Mode 1 = MaybeMap.MapMaybeObserver (the real one). Mode 2
 * (the observer of app.rx.operators.DualMapOperator, reading both of its functions) is not
 * identified: constructing it throws.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 implements i_2 {
    private final MaybeObserver<Object> real;

    public e_2(i_2 downstream, Object function, int mode) {
        if (mode != 1) {
            throw new UnsupportedOperationException("observer mode " + mode + " is not identified");
        }
        this.real = RealObservers.maybe(src -> Maybe.wrap(src).map((Function) function), downstream);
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
