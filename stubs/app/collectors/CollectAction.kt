package app.collectors

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * kotlinx.coroutines.flow catchImpl's collector (kind 1): passes each value on and records the
 * exception the downstream collector throws before rethrowing it.
 */
class CollectAction(
    private val collector: FlowCollector<Any?>,
    private val holder: Ref.ObjectRef<Throwable?>,
    @JvmField val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            collector.emit(value)
        } catch (e: Throwable) {
            holder.element = e
            throw e
        }
    }
}
