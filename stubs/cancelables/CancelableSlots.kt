// Shim for RxJava 2 DisposableHelper (replace, setOnce).
package cancelables

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

object CancelableSlots {
    @JvmStatic fun replace(slot: AtomicReference<Disposable?>, d: Disposable): Boolean = DisposableHelper.replace(slot, d)
    @JvmStatic fun setOnce(slot: AtomicReference<Disposable?>, d: Disposable): Boolean = DisposableHelper.setOnce(slot, d)
}
