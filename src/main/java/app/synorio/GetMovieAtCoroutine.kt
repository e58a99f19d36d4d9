/*
 * Returns the owner's file at index while holding fileMutex, or null when index is negative or
 * past the end.
 */
package app.synorio

import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import kotlinx.coroutines.sync.withLock

class GetMovieAtCoroutine(
    private val owner: PhotoPageLoader,
    private val index: Int,
) {
    suspend operator fun invoke(): SynoRioFile? {
        with(owner) {
            return fileMutex.withLock { files.getOrNull(index) }
        }
    }
}
