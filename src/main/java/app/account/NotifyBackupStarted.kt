/*
 * Tells the registered callbacks that the backup started, holding the same uploader lock as the
 * other notifications and state updates.
 */
package app.account

/** Invokes the registered callback while holding the uploader lock. */
class NotifyBackupStarted {
    suspend operator fun invoke(): Unit? {
        val mutex2 = BackupUploader.mutex
        mutex2.lock()
        try {
            val callback = BackupUploader.callbacks
            if (callback != null) {
                val listener = callback.onBackupStarted
                if (listener != null) {
                    // The lock is held during this call, so the listener must not take
                    // BackupUploader.mutex again.
                    listener()
                    return Unit
                }
            }
            // Null signals that there were no callbacks or no start listener.
            return null
        } finally {
            mutex2.unlock()
        }
    }
}
