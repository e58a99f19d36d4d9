/*
 * Removes, while holding fileMutex, the first file whose fileId matches each given name; a name
 * with no match is skipped.
 */
package app.synorio

import kotlinx.coroutines.sync.withLock

class RemoveByNameCoroutine(
    private val owner: PhotoPageLoader,
    private val names: Set<String>,
) {
    suspend operator fun invoke() {
        with(owner) {
            fileMutex.withLock {
                for (name in names) {
                    val index = files.indexOfFirst { it.fileId == name }
                    if (index >= 0) {
                        files.removeAt(index)
                    }
                }
            }
        }
    }
}
