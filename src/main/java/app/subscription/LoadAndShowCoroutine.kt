package app.subscription

import app.cloud.ApiTask
import app.ui.ResultRunnable

/**
 * Validation runs in the caller's context. Only the result handling is posted to the UI thread.
 */
suspend fun loadAndShow(owner: SubscriptionBaseActivity, input: String) {
    val resultCode = owner.validator.validateEmail(input, ApiTask(15))
    owner.runOnUiThread(ResultRunnable(resultCode, 17, owner))
}

/** The coroutine body Java and Kotlin callers build as LoadAndShowCoroutine(...) (its completion argument goes unused): runs loadAndShow. */
class LoadAndShowCoroutine(private val owner: SubscriptionBaseActivity, completion: kotlin.coroutines.Continuation<*>?, private val input: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadAndShow(owner, input)
    }
}
