// Stand-in for In-App Messaging's Logging (debug(message)), an object as the files use it.
package logging

object Logger {
    @JvmStatic
    fun debug(message: String) {
        android.util.Log.d("FIAM.Headless", message)
    }
}
