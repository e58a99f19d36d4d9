/*
 * Downloads one file, then records its outcome in the shared result refs while holding the
 * downloader's mutex, so parallel transfers do not race on them. After the outcome is recorded,
 * one permit of the given semaphore is released.
 */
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
    error: Ref.ObjectRef<String>,
) {
    val result = manager.download(file.fileId, context, file.fileName)
    manager.mutex.withLock {
        when (result.status) {
            // A failed file is counted, a saved one is recorded by id. CANCELED changes nothing here.
            ResultStatus.ERROR -> successCount.element++
            ResultStatus.SUCCESS -> manager.fileNames += file.fileId
            // Running out of space sets cancelledByServer, and an auth failure stores the result's
            // error code.
            ResultStatus.NO_SPACE_LEFT -> cancelledByServer.element = true
            ResultStatus.AUTH_ERROR -> error.element = result.errorCode
            ResultStatus.CANCELED -> {}
        }
    }
    downloadManager.release()
}
