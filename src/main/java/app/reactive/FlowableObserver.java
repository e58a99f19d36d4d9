/*
 * Callbacks for a flowable stream: a Subscription first, then values and termination.
 */
package app.reactive;

import subscriptions.Subscription;

public interface FlowableObserver {
    void onComplete();

    void onError(Throwable error);

    void onNext(Object value);

    void onSubscribe(Subscription subscription);
}
