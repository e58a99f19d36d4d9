package app.subscription

import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData
import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionRetryActivity

/**
 * Re-fetches the status with the mail address and password held in the contract request.
 */
suspend fun retryContractGo(activity: SubscriptionRetryActivity, data: ContractGoRequestData) {
    activity.presenter.fetchStatus(data.mailAddress, data.password)
}

/** The coroutine body Java and Kotlin callers build as RetryContractGoCoroutine(...) (its completion argument goes unused): runs retryContractGo. */
class RetryContractGoCoroutine(private val activity: SubscriptionRetryActivity, private val data: ContractGoRequestData, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        retryContractGo(activity, data)
    }
}
