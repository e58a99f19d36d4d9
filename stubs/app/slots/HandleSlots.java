// Shim for RxJava's DisposableHelper.setOnce: stores the handle when the slot is empty, else
// disposes the new one.
package app.slots;

import java.util.concurrent.atomic.AtomicReference;

public final class HandleSlots {
    private HandleSlots() {
    }

    public static <T> boolean setOnce(AtomicReference<T> slot, T handle) {
        java.util.Objects.requireNonNull(handle, "d is null");
        if (!slot.compareAndSet(null, handle)) {
            if (handle instanceof io.reactivex.disposables.Disposable) {
                ((io.reactivex.disposables.Disposable) handle).dispose();
            }
            return false;
        }
        return true;
    }
}
