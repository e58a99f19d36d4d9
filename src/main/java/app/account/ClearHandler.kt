/*
 * Unregisters the uploader callbacks under the shared lock, so later notifications find none. The
 * function-type supertype lets an instance run as a coroutine block that receives a scope.
 */
package app.account

/** Removes the registered callbacks while holding the uploader lock. */
class ClearHandler(kind: Int = 0, completion: kotlin.coroutines.Continuation<*>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val mutex2 = BackupUploader.mutex
        mutex2.lock()
        try {
            BackupUploader.callbacks = null
        } finally {
            mutex2.unlock()
        }
    }
}
