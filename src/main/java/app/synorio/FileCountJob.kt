/*
 * Reads the loader's file list size while holding its fileMutex.
 */
package app.synorio

import kotlinx.coroutines.sync.withLock

internal class FileCountJob(private val loader: PhotoPageLoader) {
    suspend fun count(): Int = loader.fileMutex.withLock {
        loader.files.size
    }
}
