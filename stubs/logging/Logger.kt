// Stand-in for In-App Messaging's Logging (debug(message)), an object as the files use it.
package logging

object Logger {
    @JvmStatic
    fun debug(message: String) {
        android.util.Log.d("FIAM.Headless", message)
    }

    /** The (tag, message) form the relabel screen's presenter calls. */
    @JvmStatic
    fun debug(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}
