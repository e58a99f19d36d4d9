// Stand-ins for the DataStore shapes one merged class implements: the corruption handler and the store
// (updateData = b, data = c).
package store

import androidx.datastore.core.CorruptionException
import flows.ValueFlow

interface CorruptionCallback {
    fun a(ex: CorruptionException?): Any?
}

interface TypedStore {
    suspend fun b(transform: suspend (Any?) -> Any?): Any?
    fun c(): ValueFlow
}
