// Stand-in for kotlinx.coroutines' map operator pieces: the transform and the collector applying it.
package mapping

import flows.ValueCollector

fun interface FlowMapper {
    suspend fun map(value: Any?): Any?
}

class MappingCollector(private val downstream: ValueCollector, private val mapper: FlowMapper, private val kind: Int) : ValueCollector {
    override suspend fun emit(value: Any?) = downstream.emit(mapper.map(value))
}
