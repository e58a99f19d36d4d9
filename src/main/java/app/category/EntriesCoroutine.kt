/*
 * Returns a copy taken under the lock, unaffected by later changes.
 */
package app.category

import kotlinx.coroutines.sync.withLock

suspend fun entries(repository: CacheRepository) = repository.mutex.withLock { repository.entries.toList() }
