package app.subscription

import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionActivity

/**
 * Passes both values to fetchStatus unchanged and in the same order.
 */
suspend fun subscriptionPurchase(activity: SubscriptionActivity, firstValue: String, secondValue: String) {
    activity.presenter.fetchStatus(firstValue, secondValue)
}

/** The coroutine body Java and Kotlin callers build as SubscriptionPurchaseCoroutine(...) (its completion argument goes unused): runs subscriptionPurchase. */
class SubscriptionPurchaseCoroutine(private val activity: SubscriptionActivity, private val firstValue: String, private val secondValue: String, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        subscriptionPurchase(activity, firstValue, secondValue)
    }
}
