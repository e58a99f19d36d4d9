/*
 * Callbacks for a source that signals only subscription, completion or an error.
 */
package app.reactive;

import disposables.Disposable;

public interface Observer {
    void onComplete();

    void onError(Throwable error);

    void onSubscribe(Disposable disposable);
}
