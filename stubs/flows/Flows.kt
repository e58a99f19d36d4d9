// Shims: kotlinx.coroutines Flow and FlowCollector (of any value) under the names the files use.
package flows

typealias ValueFlow = kotlinx.coroutines.flow.Flow<Any?>
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
