package app.category

import kotlinx.coroutines.sync.withLock

/**
 * Reads under the lock; an index outside entries throws IndexOutOfBoundsException.
 */
suspend fun entryAt(repository: CacheRepository, index: Int) = repository.mutex.withLock { repository.entries[index] }

/** The coroutine body Java and Kotlin callers build as EntryAtCoroutine(...) (its completion argument goes unused): runs entryAt. */
class EntryAtCoroutine(private val repository: CacheRepository, private val index: Int, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = entryAt(repository, index)
}
