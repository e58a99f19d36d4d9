package app.preview

import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body PreviewCallbacks launches when the download progress dialog answers with
 * result_event_key 1 (its cancel button): [ReloadPreviewAction], which stops the running download.
 */
class ResultEventCoroutine(
    private val activity: PreviewActivity,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReloadPreviewAction(activity)()
    }
}
