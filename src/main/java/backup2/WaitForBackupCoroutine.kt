/*
 * Refreshes the backup presenter with the flag set to false.
 */
package backup2

import jp.co.ralsanor.mypocket.cloud.home.BackupActivity

class WaitForBackupCoroutine(private val activity: BackupActivity) {
    suspend operator fun invoke() {
        activity.presenter.refresh(false)
    }
}
