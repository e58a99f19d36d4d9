/*
 * Wraps Disposables.fromRunnable, delegating e(), c() and isDisposed() to it.
 */
package B6;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/** io.reactivex.disposables.RunnableDisposable (Disposables.fromRunnable): e = dispose, c = isDisposed. */
public final class a implements v6.b_2 {
    private final Disposable real;

    public a(Runnable run) {
        this.real = Disposables.fromRunnable(run);
    }

    @Override
    public void e() {
        real.dispose();
    }

    public boolean c() {
        return real.isDisposed();
    }

    @Override
    public boolean isDisposed() {
        return real.isDisposed();
    }
}
