package app.media.local

/** Answers whether the upload runs on mobile data (media.NetworkInfoHolder). */
interface ConnectionChecker {
    fun isConnected(): Boolean
}
