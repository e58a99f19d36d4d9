/*
 * Reads one file's cached error result on the IO dispatcher and returns the file id with its
 * status. When the status is AUTH, it stores the code in errorCode under errorMutex. A null code
 * is stored as "", which leaves collectNonBlank launching further lookups.
 */
package app.auth

import app.diskcache.CacheResource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun resolveError(
    cacheResource: CacheResource,
    fileId: String,
    errorMutex: Mutex,
    semaphore: Semaphore,
    errorCode: Ref.ObjectRef<String>
): ResourceStatus {
    try {
        val (status, code) = withContext(Dispatchers.IO) {
            cacheResource.readErrorResult(fileId)
        }
        if (status == ApiStatus.AUTH) {
            errorMutex.withLock {
                errorCode.element = code ?: ""
            }
        }
        return ResourceStatus(fileId, status)
    } finally {
        // Releases the permit that collectNonBlank took even when readErrorResult throws, so the
        // loop there never waits forever.
        semaphore.release()
    }
}
