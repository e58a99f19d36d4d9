/*
 * Passes field b of billingResult, formatted as BillingClient.BillingResponseCode=<value>, to the
 * activity's requestInquiry.
 */
package app.subscription

import app.cloud.body.TaskHolder

suspend fun logBillingResponse(client: TaskHolder, billingResult: M4.a) {

    (client.first as SubscriptionBaseActivity).requestInquiry(
        "BillingClient.BillingResponseCode=${billingResult.b}"
    )
}
