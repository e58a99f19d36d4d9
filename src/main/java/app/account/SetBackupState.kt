/*
 * Stores a new upload status and view mode on BackupView, then fires the state-changed listener.
 * Both steps happen under the uploader lock, so code holding that lock sees the two fields change
 * together. As an UploaderAction, its run step only delegates to invoke.
 */
package app.account

import backup2.BackupStatus
import backup2.BackupViewMode
import jp.co.ralsanor.mypocket.cloud.home.BackupView

class SetBackupState(
    val configArg: BackupStatus?,
    val statusArg: BackupViewMode?,
    completion: kotlin.coroutines.Continuation<*>? = null
) : UploaderAction<Unit?>() {
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope): Unit? = invoke()

    suspend operator fun invoke(): Unit? {
        val mutex2 = BackupUploader.mutex
        mutex2.lock()
        try {
            BackupView.uploadState = configArg
            BackupView.cloudState = statusArg
            val callback = BackupUploader.callbacks
            if (callback != null) {
                val listener = callback.onBackupStateChanged
                if (listener != null) {
                    listener()
                    return Unit
                }
            }
            // The two fields are already updated at this point; null only means that no
            // state-changed listener existed.
            return null
        } finally {
            mutex2.unlock()
        }
    }
}
