package app.account

import app.callback.CallbackHolder
import kotlinx.coroutines.sync.withLock

/**
 * The assignment happens under sharedMutex, so concurrent callers suspend and replace sharedRealm
 * one at a time.
 */
public suspend fun setupRealmJob(realmProvider: CallbackHolder) = sharedMutex.withLock {
    sharedRealm = realmProvider
}
