/*
 * Sends the fixed inquiry text purchase_is_null through the holder's activity.
 */
package app.subscription

import app.cloud.body.TaskHolder

suspend fun purchaseNullCheck(client: TaskHolder) {

    val activity = client.first as SubscriptionBaseActivity
    activity.requestInquiry("purchase_is_null")
}
