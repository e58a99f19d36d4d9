/*
 * Forwards both calls to RxJava's EmptyDisposable.
 */
package y6;

import io.reactivex.internal.disposables.EmptyDisposable;

/** io.reactivex.internal.disposables.EmptyDisposable.INSTANCE (dispose named e). */
public enum b_2 implements v6.b_2 {
    INSTANCE;

    @Override
    public void e() {
        EmptyDisposable.INSTANCE.dispose();
    }

    @Override
    public boolean isDisposed() {
        return EmptyDisposable.INSTANCE.isDisposed();
    }
}
