package app.account

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A coroutine body that Kotlin code can hand to the p8.D_2 statics (runBlocking, coroutineScope),
 * which take a plain Function2(scope, continuation): invoke starts run.
 */
abstract class UploaderAction<T> : (CoroutineScope, Continuation<T>) -> Any? {
    abstract suspend fun run(scope: CoroutineScope): T

    override fun invoke(scope: CoroutineScope, completion: Continuation<T>): Any? {
        val body: suspend CoroutineScope.() -> T = { run(this) }
        return body.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
