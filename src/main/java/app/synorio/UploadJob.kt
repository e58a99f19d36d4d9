/*
 * Runs a successful status check, then transfers the service's files concurrently. A semaphore
 * caps how many transfers run at once. Shared auth-message, no-space and error-count refs go to
 * each transfer, and the refs and the service's job are folded into one SyncResult.
 */
package app.synorio

import android.content.Context
import app.cloud.api.MediaType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock

internal class UploadJob(private val service: MovieTransferService, private val context: Context) {
    suspend fun CoroutineScope.run(): SyncResult {
        val checkResult = service.checkStatus()
        if (checkResult.status != ResultStatus.SUCCESS) return checkResult
        // The first file's media type sets the worker count for the whole batch; a photo first
        // allows four transfers at once.
        val maxConcurrency = if (service.synoRioFiles[0].mediaType === MediaType.PHOTO) 4 else 1
        val workerSemaphore = Semaphore(maxConcurrency)
        val activeTasks = ArrayList<Deferred<Unit>>()
        val errorRef = Ref.IntRef()
        val authErrMsg = Ref.ObjectRef<String>().apply { element = "" }
        val noSpaceRef = Ref.BooleanRef()

        for (photoFile in service.synoRioFiles) {
            workerSemaphore.acquire()
            // Checked after taking a permit, so a flag set by an earlier transfer or a set job
            // stops further files from being queued.
            val shouldStop = service.mutex.withLock {
                authErrMsg.element.isNotEmpty() || noSpaceRef.element || service.job != null
            }
            if (shouldStop) {
                workerSemaphore.release()
                break
            }
            activeTasks.add(
                async(Dispatchers.IO) {
                    transferFile(photoFile, service, context, workerSemaphore, errorRef, noSpaceRef, authErrMsg)
                }
            )
        }

        // Waits for every started transfer before reading the flags.
        activeTasks.awaitAll()

        // Auth error beats cancel, which beats no space, which beats the error count; an auth
        // message plus three errors still gives AUTH_ERROR.
        val finalStatus = when {
            authErrMsg.element.isNotEmpty() -> ResultStatus.AUTH_ERROR
            service.job != null -> ResultStatus.CANCELED
            noSpaceRef.element -> ResultStatus.NO_SPACE_LEFT
            errorRef.element > 0 -> ResultStatus.ERROR
            else -> ResultStatus.SUCCESS
        }
        return SyncResult(
            finalStatus,
            authErrMsg.element,
            service.fileNames,
            service.job
        )
    }
}
