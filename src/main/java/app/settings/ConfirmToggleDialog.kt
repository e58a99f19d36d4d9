/*
 * Asks the user to confirm stopping automatic backup after the toggle is switched off, then either
 * records the choice or puts the toggle back.
 */
package app.settings

import android.os.Bundle
import android.widget.CompoundButton
import app.media.local.MediaBackupSettings
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogAction
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.settings.SettingsActivity

internal suspend fun SettingsActivity.confirmToggleDialog(buttonView: CompoundButton) {
    // OK_CANCEL gives the dialog the two outcomes handled below.
    val buttons = DialogButtons.OK_CANCEL
    val dialog = ConfirmDialogFragment().apply {
        arguments = Bundle().apply {
            putInt("title_res", R.string.smartphone_auto_backup_confirm_stop_title)
            putSerializable("type", buttons)
            putInt("positive_button_res", R.string.dialog_label_yes)
            putBoolean("dismiss_on_paused", true)
            putSerializable("message_type", MessageSource.RESOURCE)
            putInt("message_res", R.string.smartphone_auto_backup_confirm_stop_message)
        }
    }
    // OK stores auto backup as not allowed, and CANCEL checks buttonView again to undo the switch.
    // Any other DialogAction changes neither the setting nor the button.
    when (dialog.awaitResult(supportFragmentManager, this)) {
        DialogAction.OK -> MediaBackupSettings.setAutoBackupAllowed(false)
        DialogAction.CANCEL -> buttonView.isChecked = true
        else -> {}
    }
}
