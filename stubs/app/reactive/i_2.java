package app.reactive;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

/** io.reactivex.MaybeObserver: a = onComplete, b = onSubscribe, c = onSuccess, onError. */
public interface i_2 extends MaybeObserver<Object> {
    void a();

    void b(v6.b_2 disposable);

    void c(Object value);

    @Override
    default void onComplete() {
        a();
    }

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

    /** A real MaybeObserver seen under this name. */
    static i_2 of(MaybeObserver<Object> o) {
        if (o instanceof i_2) {
            return (i_2) o;
        }
        return new i_2() {
            public void a() { o.onComplete(); }
            public void b(v6.b_2 d) { o.onSubscribe(d); }
            public void c(Object value) { o.onSuccess(value); }
            public void onError(Throwable e) { o.onError(e); }
        };
    }
}
