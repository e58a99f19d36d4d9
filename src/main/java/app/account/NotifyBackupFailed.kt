/*
 * Tells the registered callbacks that the backup failed, holding the uploader lock shared with the
 * other notification and state-setting actions.
 */
package app.account

/** Invokes the registered callback while holding the uploader lock. */
class NotifyBackupFailed {
    suspend operator fun invoke(): Unit? {
        val mutex2 = BackupUploader.mutex
        mutex2.lock()
        try {
            val callback = BackupUploader.callbacks
            if (callback != null) {
                val listener = callback.onBackupFailed
                if (listener != null) {
                    // Called with the lock held, so the listener must not take
                    // BackupUploader.mutex again.
                    listener()
                    return Unit
                }
            }
            // Null signals that there were no callbacks or no failure listener.
            return null
        } finally {
            mutex2.unlock()
        }
    }
}
