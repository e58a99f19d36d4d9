/*
 * Callbacks for a source that ends in one success value, completion, or an error.
 */
package app.reactive;

import disposables.Disposable;

public interface MaybeObserver {
    void onComplete();

    void onError(Throwable error);

    void onSubscribe(Disposable disposable);

    void onSuccess(Object value);
}
