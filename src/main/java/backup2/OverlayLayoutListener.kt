/*
 * Adds a BackupOverlayView over the whole window after the backup buttons are laid out. It then
 * removes itself from the all-backup button's tree observer, so the overlay is added only once.
 */
package backup2

import android.view.ViewGroup
import android.view.ViewTreeObserver
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity
import jp.co.ralsanor.mypocket.cloud.home.BackupView
import app.ui.overlay.BackupOverlayView

/** バックアップボタンのレイアウト確定後にオーバーレイを追加する */
class OverlayLayoutListener(
    private val activity: BackupActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        with(activity) {
            // Inside with(activity), a bare this is the activity, so the removal below names the
            // listener explicitly.
            val backup = (binding.backupView as BackupView).binding.allBackupButton
            val selectBackup = (binding.backupView as BackupView).binding.selectBackupButton

            // Width and height -1 are MATCH_PARENT, so the overlay fills the decor view.
            val overlayView = BackupOverlayView(backup, selectBackup, activity)
            (activity.window.decorView as ViewGroup).addView(overlayView, -1, -1)
            (this.binding.backupView as BackupView).binding.allBackupButton.viewTreeObserver
                .removeOnGlobalLayoutListener(this@OverlayLayoutListener)
        }
    }
}
