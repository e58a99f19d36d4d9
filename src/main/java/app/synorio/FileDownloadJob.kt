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
    job: Mutex,
    releasable: Semaphore,
    successFlagParam: Ref.BooleanRef,
    messageHolderParam: Ref.ObjectRef<String>
): FileResult {
    val result: FileResult = fileClient.request(fileId, name, options)
    // An aborted result sets the flag and records no message, even when its status is AUTH.
    job.withLock {
        if (result.labelAlreadyDeleted) {
            successFlagParam.element = true
        } else if (result.status === ApiStatus.AUTH) {
            messageHolderParam.element = result.detailErrorCode ?: result.status.toString()
        }
    }
    // Released after the shared state is updated, so the scheduler sees it once it takes this
    // permit.
    releasable.release()
    return result
}
