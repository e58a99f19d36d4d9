package app.preview

import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity
import page.PreviewPageFragment

/**
 * The photo page's single-tap handler (kind 0, the only kind built): toggles the preview's app bar
 * and system bars, and takes the tap.
 */
class SubscriptionEventHandler(private val kind: Int, private val fragment: ImagePreviewFragment) :
    progress.ProgressListener {
    override fun invoke(value: Any?): Any? {
        ((fragment.parentFragment as? PreviewPageFragment)?.listener as? PreviewActivity)?.toggleSystemUi()
        return true
    }
}
