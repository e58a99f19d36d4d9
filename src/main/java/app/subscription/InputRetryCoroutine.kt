package app.subscription

import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionInputRetryActivity

/**
 * Passes both values to fetchStatus unchanged and in the same order.
 */
suspend fun inputRetry(activity: SubscriptionInputRetryActivity, firstValue: String, secondValue: String) {

    activity.presenter.fetchStatus(firstValue, secondValue)
}
