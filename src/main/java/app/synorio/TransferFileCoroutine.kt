package app.synorio

import android.content.Context
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock

internal suspend fun transferFile(
    file: SynoRioFile,
    manager: SynoRioDownloader,
    context: Context,
    downloadManager: Semaphore,
    successCount: Ref.IntRef,
    cancelledByServer: Ref.BooleanRef,
    error: Ref.ObjectRef<DownloadError?>,
) {
    val result = manager.download(file.fileId, context, file.fileName)
    // Shared counters and fileNames are written under manager.mutex because transfers run
    // concurrently.
    manager.mutex.withLock {
        when (result.status) {
            // An existing file counts as a success. COMPLETED changes nothing here.
            FetchResult.Status.FILE_EXISTS -> successCount.element++
            FetchResult.Status.HTTP_ERROR -> manager.fileNames += file.fileId
            FetchResult.Status.ACCESS_DENIED -> cancelledByServer.element = true
            FetchResult.Status.MAX_CONTENT_REQUESTS_EXCEEDED -> error.element = result.error
            FetchResult.Status.COMPLETED -> {}
        }
    }
    // The permit is given back only after the outcome is recorded.
    downloadManager.release()
}
