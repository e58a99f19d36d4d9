package backup2

import android.graphics.Bitmap
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity
import kotlinx.coroutines.launch

/**
 * The home screen's one-argument listeners, by kind: 0 an auth error code (to login), 1 a
 * thumbnail of the file being uploaded, 2 the upload percent, 3 the back key.
 */
class CallbackAdapter(private val activity: BackupActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> activity.lifecycleScope.launch { AuthErrorCoroutine(activity, arg as String)() }
            1 -> activity.runOnUiThread {
                activity.binding.backupView.binding.thumbnailImageView.setImageBitmap(arg as Bitmap?)
            }
            2 -> activity.runOnUiThread {
                activity.binding.backupView.binding.uploadProgressView.setProgress(arg as Int, true)
            }
            3 -> {
                val drawer = activity.binding.drawerLayout
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START)
                } else {
                    (arg as OnBackPressedCallback).isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
