// Stand-in for androidx.core.provider.CallbackWithHandler's "request failed" runnable.
package statustasks

import fonts.FontCallback

class StatusTask(private val status: Int, private val kind: Int, private val callback: FontCallback) : Runnable {
    override fun run() = callback.onTypefaceRequestFailed(status)
}
