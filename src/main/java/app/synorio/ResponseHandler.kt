package app.synorio

interface ResponseHandler {
    /**
     * The result comes back as Object, together with the given continuation.
     */
    suspend fun handleResponse(flags: Int)
}
