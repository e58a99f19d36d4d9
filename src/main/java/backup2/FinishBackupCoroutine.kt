/*
 * Ends a backup run by clearing the presenter's backup settings delegate, then finishing the
 * backup in the activity.
 */
package backup2

import jp.co.ralsanor.mypocket.cloud.home.BackupActivity

class FinishBackupCoroutine(private val activity: BackupActivity, completion: kotlin.coroutines.Continuation<*>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is ignored, so it can run as a launch body.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        activity.presenter.backupSettings.delegate.clear()
        activity.finishBackup()
    }
}
