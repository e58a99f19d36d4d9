package app.account

/** Removes the registered callbacks while holding the uploader lock. */
class ClearHandler {
    suspend operator fun invoke() {
        val mutex2 = BackupUploader.mutex
        mutex2.lock()
        try {
            // Under the lock, so no notifier sees the callbacks vanish mid-call.
            BackupUploader.callbacks = null
        } finally {
            mutex2.unlock()
        }
    }
}
