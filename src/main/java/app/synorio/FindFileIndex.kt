/*
 * Finds a file's position in the list under fileMutex, or returns -1 when no entry has that
 * fileId.
 */
package app.synorio

import kotlinx.coroutines.sync.withLock

internal suspend fun PhotoPageLoader.findFileIndex(fileName: String): Int {
    fileMutex.withLock { return files.indexOfFirst { it.fileId == fileName } }
}
