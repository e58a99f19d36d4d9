package backup2

import account.PermissionHelper
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import backup.BackupPresenter
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity
import kotlinx.coroutines.launch
import permission.PermissionRequester

/**
 * The home screen's no-argument listeners, by kind: 0 on mobile data with mobile backup off,
 * 1 the card's state changed, 2 a backup finished (stores and shows the date), 3 no connection,
 * 4 the server failed, 5 neither photo nor movie backup is on, 6 the storage permission is missing.
 */
class IndexedCallbackAdapter(private val activity: BackupActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread {
            when (kind) {
                0 -> activity.showErrorDialog(R.string.backup_mobile_data_off_message)
                1 -> {
                    activity.binding.backupView.updateViews()
                    activity.onBackupStateChanged()
                }
                2 -> {
                    PreferenceManager.getDefaultSharedPreferences(activity).edit()
                        .putLong(BackupPresenter.LAST_BACKUP_DATE, System.currentTimeMillis()).apply()
                    activity.lifecycleScope.launch { LastBackupDateCoroutine(activity)() }
                }
                3 -> activity.showErrorDialog(R.string.error_connection)
                4 -> activity.showErrorDialog(R.string.error_api)
                5 -> activity.showErrorDialog(R.string.backup_disabled_message)
                6 -> PermissionHelper.hasMediaPermission(PermissionRequester(activity))
            }
        }
    }
}
