// Stand-in for Media3's MediaSource.MediaPeriodId, LoadEventInfo, MediaLoadData and
// MediaSourceEventListener, as one file names their members.
package mediasource

import java.io.IOException

class PeriodId(@JvmField val periodUid: Any?, @JvmField val sequenceNumber: Long) {
    /**
     * This always makes a new id, even for an equal uid, whereas Media3's copyWithPeriodUid
     * returns the same id in that case.
     */
    fun withPeriodUid(uid: Any?): PeriodId = PeriodId(uid, sequenceNumber)
}

class LoadInfo
class MediaData

interface MediaEventListener {
    fun onLoadStarted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, mediaData: MediaData) {}
    fun onLoadCompleted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, mediaData: MediaData) {}
    fun onLoadCanceled(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, mediaData: MediaData) {}
    fun onLoadError(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, mediaData: MediaData, error: IOException, wasCanceled: Boolean) {}
    fun onDownstreamFormatChanged(windowIndex: Int, periodId: PeriodId?, mediaData: MediaData) {}
}
