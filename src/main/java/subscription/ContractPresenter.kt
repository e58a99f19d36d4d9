package subscription

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The subscription presenter: [setAccount] keeps the account for the contract registration,
 * [subscribe] runs the purchase. It is the screen's SubscriptionService, whose Java-facing names
 * (registerCode, fetchStatus with an explicit continuation) map onto these.
 */
interface ContractPresenter : app.subscription.SubscriptionService {
    fun setAccount(mycocoaid: String, password: String)

    suspend fun subscribe(mycocoaid: String, password: String)

    override fun registerCode(code: String?, hash: String?) = setAccount(code ?: "", hash ?: "")

    @Suppress("UNCHECKED_CAST")
    override fun fetchStatus(code: String?, hash: String?, continuation: W7.Continuation?): Any? =
        suspend { subscribe(code ?: "", hash ?: "") }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
