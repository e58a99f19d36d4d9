package app.synorio

internal suspend fun PhotoPageLoader.prefetchNextPage(fileIndex: Int) {
    // Maps a zero-based index to a one-based page: index 120 with a pageSize of 50 is page 3.
    val nextPage = fileIndex / pageSize + 1
    throttle.acquire(nextPage)
    if (!retryMutex.isLocked) {
        retryLoop()
    }
}
