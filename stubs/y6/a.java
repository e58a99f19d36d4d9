package y6;

import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

/**
 * io.reactivex.internal.disposables.DisposableHelper: DISPOSED, a = dispose, c = replace,
 * d = setOnce, f = validate.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public enum a implements v6.b_2 {
    DISPOSED;

    @Override
    public void e() {
        DisposableHelper.DISPOSED.dispose();
    }

    @Override
    public boolean isDisposed() {
        return true;
    }

    // The field ends holding DisposableHelper.DISPOSED, not this enum's DISPOSED, unlike the
    // library, where both are one.
    public static boolean a(AtomicReference field) {
        return DisposableHelper.dispose(field);
    }

    public static boolean c(AtomicReference field, io.reactivex.disposables.Disposable d) {
        return DisposableHelper.replace(field, d);
    }

    public static boolean d(AtomicReference field, io.reactivex.disposables.Disposable d) {
        return DisposableHelper.setOnce(field, d);
    }

    public static boolean f(io.reactivex.disposables.Disposable current, io.reactivex.disposables.Disposable next) {
        return DisposableHelper.validate(current, next);
    }
}
