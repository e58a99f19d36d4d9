/*
 * Runs the label action over each file id with four requests in flight at most and collects their
 * results. fileDownload sets two shared flags under the mutex that halt further launches: canceled
 * when a label turns out already deleted, and an auth error code when a request reports AUTH. The
 * caller gets both flags and the results of every launched request.
 */
package app.synorio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

internal suspend fun fetchFilesBatch(
    fileIds: Set<String>,
    fileClient: FileClient,
    fileName: String,
    options: FileOptions,
    coroutineScope: CoroutineScope
): Triple<Boolean, String, List<FileResult>> {
    val canceled = Ref.BooleanRef()
    // An empty string means no auth error yet; any non-blank value stops the loop.
    val authErrorCode = Ref.ObjectRef<String>().apply { element = "" }
    val semaphore = Semaphore(4)
    val mutex = Mutex()
    val fileResults = ArrayList<Deferred<FileResult>>().apply {
        for (fileId in fileIds) {
            // Suspends while four requests run; fileDownload releases the permit when its request
            // ends.
            semaphore.acquire()
            // Stop scheduling once a request aborted or reported an auth error.
            val stop = mutex.withLock {
                canceled.element || authErrorCode.element.isNotBlank()
            }
            if (stop) {
                semaphore.release()
                break
            }
            add(
                coroutineScope.async(Dispatchers.IO) {
                    fileDownload(
                        fileClient,
                        fileId,
                        fileName,
                        options,
                        mutex,
                        semaphore,
                        canceled,
                        authErrorCode
                    )
                }
            )
        }
    }.awaitAll()
    return Triple(canceled.element, authErrorCode.element, fileResults)
}

// The names these per-file label-edit jobs (fetchFilesBatch, fileDownload, photoRequest) give the
// pieces of CloudFileRepository's label editing: the repository, the attach/detach action and the
// per-file result.
typealias FileClient = CloudFileRepository
typealias FileOptions = LabelAction
typealias FileResult = ActionEditResult
