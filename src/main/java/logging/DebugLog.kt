package logging

import android.util.Log

/** The app's debug log: messages under a tag, or under the app's own tag. */
object DebugLog {
    private const val TAG = "MyPocket"

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }
}
