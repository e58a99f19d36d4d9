package app.synorio

import backup2.EmptyState

/**
 * requestTag alone takes a continuation and returns Object. The rest are plain notifications.
 */
interface PhotoListCallbacks {
    suspend fun requestTag(str: String)

    fun onStarted()

    fun onFinished()

    fun onCancelled()

    fun onRangeChanged(start: Int, end: Int)

    fun onSelectionChanged(indices: Set<String>)

    fun onResultReceived(phase: EmptyState, success: Boolean, message: String)

    fun onPageLoaded(pageIndex: Int)
}
