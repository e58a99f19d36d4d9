package selnevio

import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity

suspend fun restoreRunAlt(activity: SelneVioActivity) {
    // Makes the same r(activity) call as restoreRun; keep both in step.
    activity.getPresenter().r(activity)
}

/** The coroutine body Java and Kotlin callers build as RestoreRunAltCoroutine(...) (its completion argument goes unused): runs restoreRunAlt. */
class RestoreRunAltCoroutine(private val activity: SelneVioActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        restoreRunAlt(activity)
    }
}
