package app.reactive;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/** io.reactivex.FlowableSubscriber (org.reactivestreams.Subscriber): a = onComplete, g = onSubscribe. */
public interface f_2 extends Subscriber<Object> {
    void a();

    void g(Subscription subscription);

    @Override
    default void onComplete() {
        a();
    }

    @Override
    default void onSubscribe(Subscription subscription) {
        g(subscription);
    }
}
