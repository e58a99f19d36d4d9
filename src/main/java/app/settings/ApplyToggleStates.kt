/*
 * Enables the settings toggle, and hides the warning, only when a backup exists.
 */
package app.settings

import android.view.View
import app.storage.WriteExecutorHolder
import jp.co.ralsanor.mypocket.cloud.settings.SettingsActivity
import kotlinx.coroutines.withContext

internal suspend fun SettingsActivity.applyToggleStates() {
    val backupEnable = withContext(WriteExecutorHolder.writeExecutor) {
        queryBackupExists()
    }

    // On false the warning keeps its current visibility; nothing here shows it.
    if (backupEnable) {
        binding.warningView.visibility = View.GONE
    }

    binding.toggle.setEnabled(backupEnable)
}
