package s8

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines.flow.FlowCollector: k = emit. */
interface c_2<T> : FlowCollector<T> {
    suspend fun k(value: T)

    override suspend fun emit(value: T) = k(value)
}
