// Stand-in for Media3's MediaSourceList pieces: the holder of one child source, the list with its
// event handler and listener, and the runnables that forward a mapped event on that handler.
package playlist

import android.util.Pair
import app.account.AccountController
import mediasource.LoadInfo
import mediasource.MediaData
import mediasource.MediaEventListener
import mediasource.PeriodId
import java.io.IOException

/**
 * periodIds starts empty; windowOffset is var so it can be moved after the holder is made.
 */
class SourceHolder(@JvmField val uid: Any?, @JvmField var windowOffset: Int) {
    @JvmField val periodIds: MutableList<PeriodId> = ArrayList()
}

class PlaylistSource(@JvmField val eventHandler: Any?, @JvmField val eventListener: MediaEventListener?)

/**
 * Reads the owner's second slot as a PlaylistSource; any other value there throws
 * ClassCastException, and a null listener makes the tasks below do nothing.
 */
private fun listener(owner: AccountController) = (owner.second as PlaylistSource).eventListener

/**
 * kind picks the callback: 0 is load started, 1 is load completed, and any other value is load
 * canceled. The pair supplies the window index and the optional period id.
 */
class LoadEventTask(private val owner: AccountController, private val pair: Pair<Int, PeriodId?>,
                    private val info: LoadInfo, private val data: MediaData, private val kind: Int) : Runnable {
    override fun run() {
        // With no listener the event is dropped.
        val l = listener(owner) ?: return
        when (kind) {
            0 -> l.onLoadStarted(pair.first, pair.second, info, data)
            1 -> l.onLoadCompleted(pair.first, pair.second, info, data)
            else -> l.onLoadCanceled(pair.first, pair.second, info, data)
        }
    }
}

class LoadErrorTask(private val owner: AccountController, private val pair: Pair<Int, PeriodId?>, private val info: LoadInfo,
                    private val data: MediaData, private val error: IOException, private val wasCanceled: Boolean, private val kind: Int) : Runnable {
    /**
     * The error and wasCanceled are passed unchanged to onLoadError, whatever kind holds.
     */
    override fun run() {
        listener(owner)?.onLoadError(pair.first, pair.second, info, data, error, wasCanceled)
    }
}

class FormatEventTask(private val owner: AccountController, private val pair: Pair<Int, PeriodId?>,
                      private val data: MediaData, private val kind: Int) : Runnable {
    /**
     * Reports a downstream format change for the window and period in the pair.
     */
    override fun run() {
        listener(owner)?.onDownstreamFormatChanged(pair.first, pair.second, data)
    }
}
