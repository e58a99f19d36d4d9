package selnevio

import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity

suspend fun restoreRun(activity: SelneVioActivity) {
    // Passes the activity itself, so the presenter's r() receives the activity.
    activity.getPresenter().r(activity)
}

/** The coroutine body Java and Kotlin callers build as RestoreRunCoroutine(...) (its completion argument goes unused): runs restoreRun. */
class RestoreRunCoroutine(private val activity: SelneVioActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        restoreRun(activity)
    }
}
