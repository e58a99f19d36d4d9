/*
 * Shows a confirm dialog in the backup activity once the activity's lifecycle has reached at least
 * STARTED.
 */
package backup2

import androidx.lifecycle.withStarted
import app.cloud.callback.ConfirmDialogFragment
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity

class LifecycleDialogCoroutine(
    private val dialogFragment: ConfirmDialogFragment,
    private val activity: BackupActivity
) :
    suspend () -> Unit {
    override suspend operator fun invoke() {
        // withStarted suspends until the activity is started, so the dialog is not shown on a
        // stopped activity.
        activity.withStarted {
            dialogFragment.show(activity.supportFragmentManager, "dialog")
        }
    }
}
