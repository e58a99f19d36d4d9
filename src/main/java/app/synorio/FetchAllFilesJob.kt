/*
 * Downloads the given files concurrently, four at most at a time, and returns one SynoRioFile per
 * launched task in fileIds order. Each task, run by fetchFile, frees its permit when done and sets
 * a shared flag under the mutex if its status was AUTH, after which no new task starts.
 */
package app.synorio

import com.google.android.gms.internal.measurement.D_2
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Ref

internal suspend fun fetchAllFiles(
    fileIds: List<String>,
    repository: D_2,
    coroutineScope: CoroutineScope
): List<SynoRioFile> {
    val authError = Ref.BooleanRef()
    // Each pass takes a permit before launching and fetchFile returns it, so a fifth launch waits
    // for a running fetch to end.
    val semaphore = Semaphore(4)
    val mutex = Mutex()
    val resultList = mutableListOf<Deferred<SynoRioFile>>().apply {
        for (fileId in fileIds) {
            semaphore.acquire()
            // Stop scheduling once a download reported an auth error.
            val stop = mutex.withLock { authError.element }
            if (stop) {
                semaphore.release()
                break
            }
            add(
                coroutineScope.async(Dispatchers.IO) {
                    fetchFile(repository, fileId, mutex, semaphore, authError)
                }
            )
        }
    }.awaitAll()
    // Tasks launched before the stop still finish here, so the list can hold fewer entries than
    // fileIds.
    return resultList
}

/** The coroutine body Java and Kotlin callers build as FetchAllFilesJob(...) (its completion argument goes unused): runs fetchAllFiles. */
internal class FetchAllFilesJob(private val fileIds: List<String>, private val repository: D_2, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> List<SynoRioFile> {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): List<SynoRioFile> = fetchAllFiles(fileIds, repository, scope)
}
