/*
 * Shows a BACKUP-type storage permission dialog once the activity is at least STARTED. A suspend
 * function class wraps this so it can be passed where a CoroutineScope block is expected.
 */
package backup2

import android.os.Bundle
import androidx.lifecycle.withStarted
import dialog.PermissionDialogType
import dialog.StoragePermissionDialog
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity

/** STARTED 以降にストレージ権限ダイアログを表示する */
suspend fun storagePermissionContinuation(activity: BackupActivity) {
    // The fragment manager is read before suspending and reused inside the block.
    val fragmentManager = activity.supportFragmentManager
    activity.lifecycle.withStarted {
        val dialog = StoragePermissionDialog()
        dialog.arguments = Bundle().apply {
            // The dialog reads its type from the arguments Bundle under the key "type".
            putSerializable("type", PermissionDialogType.BACKUP)
        }
        dialog.show(fragmentManager, "StoragePermissionDialog")
    }
}

/** The coroutine body Java and Kotlin callers build as StoragePermissionContinuation(...) (its completion argument goes unused): runs storagePermissionContinuation. */
class StoragePermissionContinuation(private val activity: BackupActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The received scope is ignored, and the call only delegates.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        storagePermissionContinuation(activity)
    }
}
