package app.auth

/** One file's deletion result. */
data class ResourceStatus(val fileId: String, val status: ApiStatus)
