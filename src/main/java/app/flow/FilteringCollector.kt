/*
 * Drops values while predicate holds; the first value that fails it sets the shared stopper and is
 * emitted, and every later value then passes through without calling predicate.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector(
    private val stopper: Ref.BooleanRef,
    private val downstream: FlowCollector<Any?>,
    private val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (stopper.element) {
            downstream.emit(value)
            return
        }
        val shouldStop = !predicate(value)
        if (shouldStop) {
            stopper.element = true
            downstream.emit(value)
        }
    }
}
