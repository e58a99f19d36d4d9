/*
 * Returns a copy of the owner's files taken while holding fileMutex, so callers can read it
 * without holding the lock.
 */
package app.synorio

import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import kotlinx.coroutines.sync.withLock

class ToListCoroutine(
    private val owner: PhotoPageLoader,
) {
    suspend operator fun invoke(): List<SynoRioFile> {
        with(owner) {

            return fileMutex.withLock { files.toList() }
        }
    }
}
