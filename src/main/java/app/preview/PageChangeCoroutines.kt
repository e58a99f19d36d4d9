package app.preview

import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The follow-ups PreviewListener launches after the pager's adapter was told that files arrived
 * (all of them, or a range): the current page's file may only now be known, so the menu icon is
 * set again from it.
 */
class DataSetChangedCoroutine(
    private val activity: PreviewActivity,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.updateMenuIcon(activity.presenter.isCached())
    }
}

/** See [DataSetChangedCoroutine]; launched for a changed range. */
class RangeChangedCoroutine(
    private val activity: PreviewActivity,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.updateMenuIcon(activity.presenter.isCached())
    }
}
