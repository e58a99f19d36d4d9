package selnevio

import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity

/** The coroutine body SelneVioActivity.loadContacts builds as LoadContactsCoroutine(activity, null): lists the contacts backups. */
class LoadContactsCoroutine(private val activity: SelneVioActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.getPresenter().loadContactFiles()
    }
}
