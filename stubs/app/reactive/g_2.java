package app.reactive;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

/** io.reactivex.Maybe: b = subscribe, c = subscribeActual. */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class g_2 extends Maybe<Object> implements ObservableSource {
    public abstract void c(i_2 observer);

    public final void b(i_2 observer) {
        subscribe(observer);
    }

    @Override
    protected final void subscribeActual(MaybeObserver observer) {
        c(i_2.of(observer));
    }
}
