/*
 * Uploads one file as a task launched by UploadAllFiles and returns its final state along with the
 * retry URI. Each task may clear the shared BackupUploader.running flag. While that flag is off, a
 * task returns ABORTED without uploading. Tasks that are already uploading are not stopped by it.
 * Otherwise the file is uploaded, some states are recorded in the shared tracker, and the state is
 * posted. Both return paths release the semaphore permit that the caller acquired.
 */
package app.account

import app.media.local.ConnectionChecker
import app.media.local.FileEntry
import app.media.local.MediaBackupSettings
import app.storage.UploadTracker
import backup.local.BackupRequest
import kotlinx.coroutines.sync.Semaphore

class UploadFile(
    val index: Int,
    val connectionChecker: ConnectionChecker,
    val semaphore: Semaphore,
    val localFile: FileEntry,
    val uploadParams: BackupRequest,
    val uploadStateCache: UploadTracker
) {
    suspend operator fun invoke(): FileResult {
        BackupUploader.logMessage("uploadInParallel() > async(index=" + index + "), thread=" + Thread.currentThread().name)
        // When the checker reports true and mobile backup is disallowed, clearing the flag aborts
        // this task and every task that checks it later.
        if (connectionChecker.isConnected() && !MediaBackupSettings.isMobileBackupAllowed()) {
            BackupUploader.running = false
        }
        if (!BackupUploader.running) {
            BackupUploader.logMessage("uploadInParallel() > async(index=" + index + ") > isProcessing=false")
            // Released here because this return comes before the try block whose finally would
            // release the permit.
            semaphore.release()
            return FileResult(UploadState.ABORTED, localFile.uriForRetry)
        }
        try {
            // If performUpload throws, the permit is still released by the finally block, and the
            // exception reaches awaitAll in the caller.
            val state = BackupUploader.performUpload(localFile, index, uploadParams)
            BackupUploader.logMessage("uploadOneFile(uri=" + localFile.uri + ", index=" + index + ") > end, UploadState=" + state.name)
            val ordinal = state.ordinal
            // Only the states at ordinals 0 and 4 are recorded in the tracker
            if (ordinal == 0 || ordinal == 4) {
                uploadStateCache.record(localFile, uploadParams)
            }
            BackupUploader.postUploadState(state)
            // The states at ordinals 2 and 6 stop the remaining uploads
            if (ordinal == 2 || ordinal == 6) {
                BackupUploader.running = false
            }
            return FileResult(state, localFile.uriForRetry)
        } finally {
            semaphore.release()
        }
    }
}
