/*
 * Callback contract for a source's subscription, values, completion and errors.
 */
package app.reactive;

import disposables.Disposable;

public interface CompletableObserver {
    void onComplete();

    void onError(Throwable error);

    void onNext(Object value);

    void onSubscribe(Disposable disposable);
}
