/*
 * Collects flows using kotlinx.coroutines internals. collectOrRethrow works out whether a failure
 * came from the downstream collector, the surrounding job or upstream, and returns only the
 * upstream one. firstOrFail reads the first value from a shared holder and treats an
 * AbortFlowException owned by its own collector as a normal stop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // AbortFlowException is internal to kotlinx.coroutines
package app.flow

import app.collectors.CollectAction
import app.collectors.FirstItemCollector
import app.ui.FlowToken
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import app.coroutine.c_2

val NONE_TOKEN: FlowToken = FlowToken(9, "NONE", false)
val PENDING_TOKEN: FlowToken = FlowToken(9, "PENDING", false)

@OptIn(InternalCoroutinesApi::class)
suspend fun Flow<Any?>.collectOrRethrow(collector: FlowCollector<Any?>): Throwable? {
    // Receives the exception thrown by the downstream collector, if any
    val holder = Ref.ObjectRef<Throwable?>()

    try {
        this.collect(CollectAction(collector, holder, 1))
        return null
    } catch (e: Throwable) {
        val second = holder.element
        // An exception the downstream collector threw itself propagates unchanged.
        if (second != null && second == e) {
            throw e
        } else {
            // Rethrow when the failure is the cancellation of the surrounding job
            val jobParent = coroutineContext[Job]
            if (jobParent != null && jobParent.isCancelled && jobParent.getCancellationException() == e) {
                throw e
            } else {
                // If both sides failed, an upstream cancellation is suppressed under the
                // downstream error, and any other upstream error is thrown with the downstream
                // error suppressed.
                if (second != null) {
                    if (e is CancellationException) {
                        second.addSuppressed(e)
                        throw second
                    } else {
                        e.addSuppressed(second)
                        throw e
                    }
                } else {
                    // An upstream failure with no downstream error is returned, not thrown.
                    return e
                }
            }
        }
    }
}

suspend fun Flow<Any?>.firstOrFail(): Any? {
    val holder = Ref.ObjectRef<Any?>()
    // Sentinel that stays in place when the flow emits nothing
    holder.element = c_2.a

    val collector = FirstItemCollector(2, holder)
    try {
        this.collect(collector)
    } catch (e: AbortFlowException) {
        // Aborts from another collection are rethrown.
        if (e.owner !== collector) throw e
    }

    val result = holder.element
    // Identity comparison lets an emitted null come back as a value instead of counting as an
    // empty flow.
    if (result === c_2.a) {
        throw NoSuchElementException("Expected at least one element")
    } else {
        return result
    }
}
