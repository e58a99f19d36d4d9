// Stand-in for androidx.core.provider.CallbackWithHandler's "typeface retrieved" runnable.
package callbacktasks

import android.graphics.Typeface
import fonts.FontCallback

class CallbackTask(private val callback: FontCallback, private val kind: Int, private val typeface: Typeface?) : Runnable {
    override fun run() = callback.onTypefaceRetrieved(typeface)
}
