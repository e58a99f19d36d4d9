/*
 * Runs resolveError for each file id on the IO dispatcher, at most four at once. It returns the
 * statuses of the lookups it started, paired with the auth error code they recorded, or an empty
 * string if none did. The loop takes a permit before each launch and resolveError returns it,
 * while errorCode is shared with resolveError under errorMutex. An empty set gives an empty list
 * and "".
 */
package app.auth

import app.diskcache.CacheResource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.coroutineScope

internal suspend fun collectNonBlank(
    fileIds: Set<String>,
    cacheResource: CacheResource
): Pair<List<ResourceStatus>, String> = coroutineScope {

    val errorCode: Ref.ObjectRef<String> = Ref.ObjectRef()
    errorCode.element = ""
    val semaphore = Semaphore(4)
    val errorMutex = Mutex()
    val deferredList = mutableListOf<Deferred<ResourceStatus>>()
    for (fileId in fileIds) {
        semaphore.acquire()
        val isBlank = errorMutex.withLock { errorCode.element.isBlank() }
        // Stop starting new lookups once an auth error code has been recorded
        if (!isBlank) {
            // The permit just taken is returned here because no lookup will release it.
            semaphore.release()
            break
        }
        val deferred = async(Dispatchers.IO) {
            resolveError(cacheResource, fileId, errorMutex, semaphore, errorCode)
        }
        deferredList.add(deferred)
    }
    val results: List<ResourceStatus> = deferredList.awaitAll()
    Pair(results, errorCode.element)
}
