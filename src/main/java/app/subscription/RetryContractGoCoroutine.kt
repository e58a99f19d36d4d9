package app.subscription

import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData
import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionRetryActivity

/**
 * Re-fetches the status with the mail address and password held in the contract request.
 */
suspend fun retryContractGo(activity: SubscriptionRetryActivity, data: ContractGoRequestData) {
    activity.presenter.fetchStatus(data.mailAddress, data.password)
}
