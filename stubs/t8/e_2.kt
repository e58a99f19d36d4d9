// Stand-in for kotlinx.coroutines' SafeCollector (internal there): hands values on to the
// collector; s() = releaseIntercepted (nothing to release here).
package t8

import kotlin.coroutines.CoroutineContext

class e_2<T>(private val collector: s8.c_2<T>, val collectContext: CoroutineContext) : s8.c_2<T> {
    override suspend fun k(value: T) = collector.k(value)

    fun s() {
    }
}
