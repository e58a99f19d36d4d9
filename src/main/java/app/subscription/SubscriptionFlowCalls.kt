package app.subscription

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The screen changes of SubscriptionBaseActivity (Java: requestInquiry, requestCompleted, requestRetry take
 * a W7.Continuation last) as the suspend calls the Kotlin files write.
 */
private fun continuation(c: kotlin.coroutines.Continuation<Unit>): W7.Continuation = object : W7.Continuation {
    override val context get() = c.context
    override fun resumeWith(result: Result<Any?>) = c.resumeWith(result.map { })
}

suspend fun SubscriptionBaseActivity.requestInquiry(code: String): Unit =
    suspendCoroutineUninterceptedOrReturn { requestInquiry(code, continuation(it)) }

suspend fun SubscriptionBaseActivity.requestCompleted(): Unit =
    suspendCoroutineUninterceptedOrReturn { requestCompleted(continuation(it)) }

/** SubscriptionService.fetchStatus (Java, continuation last) as the suspend call the screens' coroutines write. */
suspend fun SubscriptionService.fetchStatus(code: String?, hash: String?): Unit =
    suspendCoroutineUninterceptedOrReturn { fetchStatus(code, hash, continuation(it)) }

/**
 * RetrySubscriptionFlow (Java: the input retry screen with the error message and the contract request, then the
 * screen finishes) as the suspend call PurchaseAcknowledgeCoroutine writes for an unacknowledged purchase.
 */
suspend fun contractInputFragment(
    activity: SubscriptionBaseActivity,
    errorMessage: String?,
    data: jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData,
): Unit = suspendCoroutineUninterceptedOrReturn {
    RetrySubscriptionFlow(activity, errorMessage, data, null).invoke(null, continuation(it))
}
