/*
 * Tells the registered callbacks that the backup completed, holding the uploader lock so this call
 * cannot overlap the other uploader notifications.
 */
package app.account

/** Invokes the registered callback while holding the uploader lock. */
class NotifyBackupCompleted {
    suspend operator fun invoke(): Unit? {
        val mutex2 = BackupUploader.mutex
        mutex2.lock()
        try {
            val callback = BackupUploader.callbacks
            if (callback != null) {
                val listener = callback.onBackupCompleted
                if (listener != null) {
                    // The lock is still held here, so a listener that locks BackupUploader.mutex
                    // again would suspend forever.
                    listener()
                    return Unit
                }
            }
            // A null result means no completion listener was reached.
            return null
        } finally {
            mutex2.unlock()
        }
    }
}
