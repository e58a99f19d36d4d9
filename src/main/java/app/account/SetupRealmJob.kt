package app.account

import app.callback.CallbackHolder
import kotlinx.coroutines.sync.withLock

/**
 * The assignment happens under sharedMutex, so concurrent callers suspend and replace sharedRealm
 * one at a time.
 */
public suspend fun setupRealmJob(realmProvider: CallbackHolder) = BackupUploader.mutex.withLock {
    BackupUploader.callbacks = realmProvider
}

/** The coroutine body Java and Kotlin callers build as SetupRealmJob(...) (its completion argument goes unused): runs setupRealmJob. */
class SetupRealmJob(private val realmProvider: CallbackHolder, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        setupRealmJob(realmProvider)
    }
}
