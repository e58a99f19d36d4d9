/*
 * Replaces the whole file list with a given one and resets page tracking to match, all under
 * fileMutex. Every page is flagged not loaded, and completedCount equals the new size, so loadPage
 * rebuilds only if the server later reports a different count.
 */
package app.synorio

import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import kotlinx.coroutines.sync.withLock
import kotlin.math.ceil

internal suspend fun PhotoPageLoader.reloadFileList(newFiles: List<SynoRioFile>) {
    fileMutex.withLock {
        files.clear()
        files += newFiles
        val fileCount = files.size
        // An empty input throws here, after the old list has already been cleared.
        require(fileCount >= 1) { "fileCount must be larger than 0" }
        // Rounds up, so if PAGE_LIMIT were 100, 250 files would give 3 pages.
        val totalPages = ceil(fileCount / PageSelection.PAGE_LIMIT.toDouble()).toInt()
        require(totalPages >= 1) { "totalPages must be larger than 0" }
        val pages = BooleanArray(totalPages) { false }
        pageTracker.pages = pages
        completedCount = files.size
    }
}

/** The coroutine body Java and Kotlin callers build as ReloadFileList(...) (its completion argument goes unused): runs reloadFileList. */
internal class ReloadFileList(private val loader: PhotoPageLoader, private val newFiles: List<SynoRioFile>, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loader.reloadFileList(newFiles)
    }
}
