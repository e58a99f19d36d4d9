/*
 * Under the repository lock, subtracts index from the matching entry's string count and returns
 * its position, or -1.
 */
package app.category

import kotlinx.coroutines.sync.withLock

suspend fun decrement(repository: CacheRepository, index: Int, key: String) = repository.mutex.withLock {
    val entriesList = repository.entries
    val foundIndex = entriesList.indexOfFirst { it.id == key }
    if (foundIndex >= 0) {
        // For example, count "5" with index 2 becomes "3".
        entriesList[foundIndex].count = (entriesList[foundIndex].count.toInt() - index).toString()
    }
    foundIndex
}
