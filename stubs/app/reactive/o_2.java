package app.reactive;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/** io.reactivex.Single: a = subscribe, b = subscribeActual. */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class o_2 extends Single<Object> {
    public abstract void b(p_2 observer);

    public final void a(p_2 observer) {
        subscribe(observer);
    }

    @Override
    protected final void subscribeActual(SingleObserver observer) {
        b(p_2.of(observer));
    }
}
