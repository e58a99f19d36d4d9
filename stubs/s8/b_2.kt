package s8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines.flow.Flow: g = collect (a real collector is handed on as a c_2). */
interface b_2<T> : Flow<T> {
    suspend fun g(collector: c_2<T>)

    override suspend fun collect(collector: FlowCollector<T>) =
        g(collector as? c_2<T> ?: object : c_2<T> {
            override suspend fun k(value: T) = collector.emit(value)
        })
}
