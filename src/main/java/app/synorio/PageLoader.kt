/*
 * Fetches one page of files from the server and merges it into the shared files list, with every
 * list change made under fileMutex. When the server's file count differs from completedCount, the
 * list is first rebuilt as placeholders, then the page's entries are written from index (page - 1)
 * * pageSize. pageTracker marks the page true while its request runs and false again when
 * sendChunk returns true or the response has no body. After a merge, listeners get onPageLoaded,
 * then onFinished or onRangeChanged, then onFilesLoaded.
 */
package app.synorio

import app.cloud.SynoRioUpdater
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import kotlinx.coroutines.sync.withLock

internal suspend fun PhotoPageLoader.loadPage(page: Int) {
    // pageTracker.pages must already hold an array, for example one set by reloadFileList, or this
    // throws.
    val pageCount = pageTracker.pages ?: error("totalPages must be set")
    if (page <= pageCount.size) {
        require(page in 1..pageCount.size) { "page must be between 1 and total pages" }
        // The request is skipped only when the page is already flagged and completedCount still
        // equals the list size.
        if (pageCount[page - 1] && completedCount == files.size) return
    } else {
        // Pages beyond the tracked range skip the request whenever the list size matches
        // completedCount.
        if (completedCount == files.size) return
    }

    pageTracker.setPage(page, true)
    val deferred = api.loadPage(page)
    if (sendChunk(deferred, true)) {
        pageTracker.setPage(page, false)
    } else {
        val data = deferred?.body()
        if (data == null) {
            pageTracker.setPage(page, false)
        } else {
            val shouldRebuild: Boolean
            if (data.fileCount != "0") {
                // For example, a server count of 120 with completedCount 100 triggers a rebuild of
                // 120 placeholders.
                shouldRebuild = data.fileCount.toInt() != completedCount
                if (shouldRebuild) {
                    p8.D_2.f(ioScope.coroutineContext)
                    fileMutex.withLock {
                        files.clear()
                        // Placeholders keep the positions of files whose pages are not loaded yet
                        for (i in 0 until data.fileCount.toInt()) files.add(SynoRioFile(""))
                        completedCount = files.size
                    }
                    initPages(data, page)
                }
            } else {
                // A server count of "0" empties the list and reports onCancelled then onFinished,
                // with no page data merged.
                listener?.onCancelled()
                fileMutex.withLock { files.clear() }
                listener?.onFinished()
                return
            }

            val startIndex = (page - 1) * pageSize
            fileMutex.withLock {
                for (i in data.files.indices) {
                    val idx = startIndex + i
                    // Entries past the end of the list are dropped, so a page can never grow the
                    // list.
                    if (idx < files.size) {
                        files[idx] = data.files[i]
                        if (cacheSource != null) SynoRioUpdater.markDateBoundaries(idx, files)
                    }
                }
            }

            var boundaryIndex = startIndex + pageSize
            fileMutex.withLock {
                if (cacheSource != null) {
                    val limit = PageSelection.PAGE_LIMIT * page
                    // This marks date boundaries again at the first index after this page's
                    // PAGE_LIMIT-sized block.
                    if (files.size > limit) SynoRioUpdater.markDateBoundaries(limit, files)
                }
            }

            listener?.onPageLoaded(boundaryIndex)
            if (shouldRebuild) listener?.onFinished() else listener?.onRangeChanged(startIndex, data.files.size)
            listener?.onFilesLoaded(data.files.map { it.fileId }.toSet())
        }
    }
}

/** The coroutine body Java and Kotlin callers build as PageLoader(...) (its completion argument goes unused): runs loadPage. */
internal class PageLoader(private val page: Int, completion: kotlin.coroutines.Continuation<*>?, private val loader: PhotoPageLoader) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loader.loadPage(page)
    }
}
