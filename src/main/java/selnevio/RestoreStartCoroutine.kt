package selnevio

import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity

suspend fun restoreStart(activity: SelneVioActivity) {
    // Only delegates to the presenter's p(); this wrapper keeps no state.
    activity.getPresenter().p()
}

/** The coroutine body Java and Kotlin callers build as RestoreStartCoroutine(...) (its completion argument goes unused): runs restoreStart. */
class RestoreStartCoroutine(private val activity: SelneVioActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        restoreStart(activity)
    }
}
