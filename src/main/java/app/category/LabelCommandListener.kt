package app.category

/** What CacheRepository reports after a sync: the entries changed, or why the fetch failed. */
interface LabelCommandListener {
    suspend fun syncLabelPhotos(size: Int)
    suspend fun onConnectionError()
    suspend fun onAuthError(message: String)
    suspend fun onApiError()
}
