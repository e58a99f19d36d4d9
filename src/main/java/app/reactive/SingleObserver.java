/*
 * Callbacks for a single-result source: subscription, a value, or an error.
 */
package app.reactive;

import disposables.Disposable;

public interface SingleObserver {
    void onError(Throwable error);

    void onNext(Object value);

    void onSubscribe(Disposable disposable);
}
