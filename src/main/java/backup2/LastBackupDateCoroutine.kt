/*
 * Refreshes the presenter with the flag set to true, then shows the presenter's last backup date
 * in the backup view.
 */
package backup2

import jp.co.ralsanor.mypocket.cloud.home.BackupActivity

class LastBackupDateCoroutine(private val activity: BackupActivity) {
    suspend operator fun invoke() {
        activity.presenter.refresh(true)
        activity.binding.backupView.setLastBackupDate(activity.presenter.loadLastBackupDate())
    }
}
