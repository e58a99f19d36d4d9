/*
 * Tells the registered callbacks that the backup paused, holding the uploader lock so this call
 * cannot overlap the other uploader notifications.
 */
package app.account

/** Invokes the registered callback while holding the uploader lock. */
class NotifyBackupPaused {
    suspend operator fun invoke(): Unit? {
        val mutex2 = BackupUploader.mutex
        mutex2.lock()
        try {
            val callback = BackupUploader.callbacks
            if (callback != null) {
                val listener = callback.onBackupPaused
                if (listener != null) {
                    // The listener runs with the lock held, so it must not lock
                    // BackupUploader.mutex again.
                    listener()
                    return Unit
                }
            }
            // Null means nothing was notified, because no pause listener was reached.
            return null
        } finally {
            mutex2.unlock()
        }
    }
}
