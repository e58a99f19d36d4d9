package app.auth

/** The token check the delete screen runs before deleting. */
interface ApiClient {
    /** The check's result and the server's error code ("" when none). */
    fun checkAuth(): Pair<AuthError, String>
}
