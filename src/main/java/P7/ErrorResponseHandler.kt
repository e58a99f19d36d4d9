package P7

/** app.auth.ErrorResponseHandler's permission check under the name MediaStoreSource imports. */
object ErrorResponseHandler {
    fun hasAllPermissions(): Boolean = app.auth.ErrorResponseHandler.hasAllPermissions()
}
