/*
 * Tells the registered callbacks that the backup was cancelled, holding the same lock as the other
 * uploader notifications so their listener calls never overlap.
 */
package app.account

/** Invokes the registered callback while holding the uploader lock. */
class NotifyBackupCancelled {
    suspend operator fun invoke(): Unit? {
        val mutex2 = BackupUploader.mutex
        mutex2.lock()
        try {
            val callback = BackupUploader.callbacks
            if (callback != null) {
                val listener = callback.onBackupCancelled
                if (listener != null) {
                    // The listener runs with the lock held, and Mutex is not reentrant, so it must
                    // not lock BackupUploader.mutex itself.
                    listener()
                    return Unit
                }
            }
            // Null means nothing was notified: either no callbacks or no cancel listener.
            return null
        } finally {
            mutex2.unlock()
        }
    }
}
