package app.subscription

import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionActivity

/**
 * Passes both values to fetchStatus unchanged and in the same order.
 */
suspend fun subscriptionPurchase(activity: SubscriptionActivity, firstValue: String, secondValue: String) {
    activity.presenter.fetchStatus(firstValue, secondValue)
}
