package app.synorio

internal suspend fun PhotoPageLoader.prefetchNextPage(fileIndex: Int) {
    // Maps a zero-based index to a one-based page: index 120 with a pageSize of 50 is page 3.
    val nextPage = fileIndex / pageSize + 1
    throttle.acquire(nextPage)
    if (!retryMutex.isLocked) {
        retryLoop()
    }
}

/** The coroutine body Java and Kotlin callers build as PrefetchNextPage(...) (its completion argument goes unused): runs prefetchNextPage. */
internal class PrefetchNextPage(private val fileIndex: Int, completion: kotlin.coroutines.Continuation<*>?, private val loader: PhotoPageLoader) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loader.prefetchNextPage(fileIndex)
    }
}
