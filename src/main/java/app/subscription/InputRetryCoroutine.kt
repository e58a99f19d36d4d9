package app.subscription

import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionInputRetryActivity

/**
 * Passes both values to fetchStatus unchanged and in the same order.
 */
suspend fun inputRetry(activity: SubscriptionInputRetryActivity, firstValue: String, secondValue: String) {

    activity.presenter.fetchStatus(firstValue, secondValue)
}

/** The coroutine body Java and Kotlin callers build as InputRetryCoroutine(...) (its completion argument goes unused): runs inputRetry. */
class InputRetryCoroutine(private val activity: SubscriptionInputRetryActivity, private val firstValue: String, private val secondValue: String, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        inputRetry(activity, firstValue, secondValue)
    }
}
