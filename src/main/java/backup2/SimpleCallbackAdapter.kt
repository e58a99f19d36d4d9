package backup2

import androidx.lifecycle.lifecycleScope
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity
import kotlinx.coroutines.launch

/** The home screen's two-argument listener (kind 0): a backup ended with (failed count, no space left). */
class SimpleCallbackAdapter(private val kind: Int, private val activity: BackupActivity) : (Any?, Any?) -> Unit {
    override fun invoke(failedCount: Any?, noSpaceLeft: Any?) {
        activity.lifecycleScope.launch {
            showSpaceErrorContinuation(activity, failedCount as Int, noSpaceLeft as Boolean)
        }
    }
}
