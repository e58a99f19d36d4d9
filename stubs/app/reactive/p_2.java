package app.reactive;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/** io.reactivex.SingleObserver: b = onSubscribe, c = onSuccess, onError. */
public interface p_2 extends SingleObserver<Object> {
    void b(v6.b_2 disposable);

    void c(Object value);

    @Override
    default void onSubscribe(Disposable d) {
        // Unless d is already a v6.b_2, b gets a new object made from d::dispose rather than d
        // itself, unlike RxJava, which passes d through.
        b(d instanceof v6.b_2 ? (v6.b_2) d : d::dispose);
    }

    @Override
    default void onSuccess(Object value) {
        c(value);
    }

    /** A real SingleObserver seen under this name. */
    static p_2 of(SingleObserver<Object> o) {
        if (o instanceof p_2) {
            return (p_2) o;
        }
        return new p_2() {
            public void b(v6.b_2 d) { o.onSubscribe(d); }
            public void c(Object value) { o.onSuccess(value); }
            public void onError(Throwable e) { o.onError(e); }
        };
    }
}
