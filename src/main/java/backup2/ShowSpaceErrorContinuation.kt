/*
 * Shows a backup-error alert containing the failed count and waits for its result. Then, if
 * requested, it logs an analytics event and starts the no-space dialog.
 */
package backup2

import analytics.AnalyticsEvent
import analytics.EventTracker
import androidx.lifecycle.lifecycleScope
import common.DialogFactory
import dialog.DialogButtonType
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity
import kotlinx.coroutines.launch

suspend fun showSpaceErrorContinuation(
    activity: BackupActivity,
    errorCount: Int,
    needsNoSpaceDialog: Boolean
) {
    val alertMessage = activity.getString(jp.co.ralsanor.mypocket.cloud.R.string.backup_failed_count, errorCount)
    DialogFactory.createAlert(
        jp.co.ralsanor.mypocket.cloud.R.string.backup_error_title,
        alertMessage,
        DialogButtonType.OK
    ).awaitResult(activity.supportFragmentManager, activity)

    if (needsNoSpaceDialog) {
        EventTracker.track(AnalyticsEvent.OPEN_NO_SPACE_LEFT_DIALOG)
        // launch returns at once, so this function does not wait for the no-space dialog, which
        // itself waits for STARTED.
        activity.lifecycleScope.launch { noSpaceLeftDialogContinuation(activity) }
    }
}
