/*
 * Loads the presenter's file ids and, once the owner's lifecycle is at least STARTED, shows what
 * E_2.q returns for those ids, the selected ids and the screen type.
 */
package backup2

import androidx.lifecycle.withStarted
import com.google.android.gms.internal.play_billing.E_2

suspend fun listDisplayContinuation(owner: SynoRioListFragment) {
    // A null result returns early, so nothing is shown.
    val synoRioIds = owner.presenter.loadFileIds() ?: return
    val selectedIds = owner.presenter.selectionState.snapshot?.ids

    // STARTED 以降になってからダイアログを表示する
    owner.lifecycle.withStarted {
        E_2.q(synoRioIds, selectedIds, owner.screenType).show(owner.l(), null)
    }
}
