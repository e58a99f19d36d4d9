package app.category

import kotlinx.coroutines.sync.withLock

/**
 * Reads under the lock; an index outside entries throws IndexOutOfBoundsException.
 */
suspend fun entryAt(repository: CacheRepository, index: Int) = repository.mutex.withLock { repository.entries[index] }
