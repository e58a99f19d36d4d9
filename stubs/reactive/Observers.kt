// Stand-ins for the RxJava 2 observer shapes one merged class implements (Completable, Maybe and
// Single observers with a nullable success value, which the real @NonNull-annotated ones refuse).
package reactive

import disposables.Cancelable

interface CompletionObserver {
    fun onSubscribe(disposable: Cancelable)
    fun onComplete()
    fun onError(e: Throwable)
}

interface MaybeValueObserver {
    fun onSubscribe(disposable: Cancelable)
    fun onSuccess(value: Any?)
    fun onComplete()
    fun onError(e: Throwable)
}

interface ValueObserver {
    fun onSubscribe(disposable: Cancelable)
    fun onSuccess(value: Any?)
    fun onError(e: Throwable)
}
