/*
 * Sends one label request and records its outcome in the shared flags before freeing its permit
 * for the batch loop.
 */
package app.synorio

import app.auth.ApiStatus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

internal suspend fun fileDownload(
    fileClient: FileClient,
    fileId: String,
    name: String,
    options: FileOptions,
    mutex: Mutex,
    semaphore: Semaphore,
    canceled: Ref.BooleanRef,
    authErrorCode: Ref.ObjectRef<String>
): FileResult {
    val result: FileResult = fileClient.request(fileId, name, options)
    mutex.withLock {
        // A deleted label is checked first, so it sets canceled even when the status is also AUTH.
        if (result.labelAlreadyDeleted) {
            canceled.element = true
        } else if (result.status === ApiStatus.AUTH) {
            // Falls back to the status's string form when no detailed code came back.
            authErrorCode.element = result.detailErrorCode ?: result.status.toString()
        }
    }
    semaphore.release()
    return result
}
