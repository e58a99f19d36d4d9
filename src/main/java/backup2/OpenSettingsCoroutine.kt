/*
 * Shows a confirm dialog, suspends until the user answers, and opens the settings screen only when
 * the answer is OK.
 */
package backup2

import android.content.Intent
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogAction
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity
import jp.co.ralsanor.mypocket.cloud.settings.SettingsActivity

class OpenSettingsCoroutine(private val dialogFragment: ConfirmDialogFragment, private val activity: BackupActivity) :
    suspend () -> Unit {

    override suspend operator fun invoke() {
        val action = dialogFragment.showAndAwait(activity.supportFragmentManager, activity)
        if (action == DialogAction.OK) {
            // The intent's context only resolves the component, and the activity itself starts it,
            // so no new-task flag is needed.
            activity.startActivity(Intent(activity.application, SettingsActivity::class.java))
        }
    }
}
