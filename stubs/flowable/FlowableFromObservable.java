package flowable;

import app.functional.RunnableTask;
import app.reactive.Observable;

/**
 * Stand-in for the RxJava 2 Completable operator that app.reactive.Observable.wrap builds (source,
 * consumer, action); it is built but never subscribed in the app, so it only holds its parts.
 */
public final class FlowableFromObservable {
    public final Observable source;
    public final Object consumer;
    public final RunnableTask action;

    public FlowableFromObservable(Observable source, Object consumer, RunnableTask action) {
        this.source = source;
        this.consumer = consumer;
        this.action = action;
    }
}
