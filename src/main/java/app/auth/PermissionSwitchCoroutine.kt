/*
 * Asks the user to confirm mobile backup through a dialog and suspends until they answer. OK
 * stores the setting as allowed. CANCEL sets the switch back to the stored value, so the switch
 * does not show a choice that was declined. Any other result changes nothing.
 */
package app.auth

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogAction
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource
import app.media.local.MediaBackupSettings
import i.l_2
import jp.co.ralsanor.mypocket.cloud.R

suspend fun permissionSwitch(mActivity: l_2, userPrefBackUpSwitch: SwitchCompat) {
    val confirmDialog = ConfirmDialogFragment()
    val args = Bundle().apply {
        putInt("title_res", R.string.title_media_backup_notification)
        putSerializable("type", DialogButtons.OK_CANCEL)
        putBoolean("dismiss_on_paused", true)
        putSerializable("message_type", MessageSource.RESOURCE)
        putInt("message_res", R.string.message_media_backup_notification)
    }
    confirmDialog.arguments = args
    val result = confirmDialog.awaitResult(mActivity.supportFragmentManager, mActivity)
    when (result) {
        DialogAction.OK -> {
            MediaBackupSettings.setMobileBackupAllowed(true)
        }
        DialogAction.CANCEL -> {
            // Reads the stored setting rather than forcing false, so the switch matches
            // MediaBackupSettings whatever it holds.
            userPrefBackUpSwitch.isChecked = MediaBackupSettings.isMobileBackupAllowed()
        }

        else -> {}
    }
}
