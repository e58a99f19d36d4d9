/*
 * Checks, while holding the owner's fileMutex, whether any loaded file's fileId equals name.
 */
package app.synorio

import kotlinx.coroutines.sync.withLock

class ContainsNameCoroutine(
    private val owner: PhotoPageLoader,
    private val name: String,
) {
    suspend operator fun invoke(): Boolean {
        with(owner) {
            return fileMutex.withLock { files.find { it.fileId == name } != null }
        }
    }
}
