package observers;

import disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for io.reactivex.internal.observers.EmptyCompletableObserver under the app's Observer
 * copy (kind 0): keeps the upstream, reports errors to RxJavaPlugins.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class EmptyObserver extends AtomicReference implements app.reactive.Observer {
    public final int kind;

    public EmptyObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable error) {
        lazySet(DisposableHelper.DISPOSED);
        RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }
}
