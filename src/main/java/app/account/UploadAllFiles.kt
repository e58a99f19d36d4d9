/*
 * Uploads a list of files concurrently on the IO dispatcher and returns one FileResult per file. A
 * semaphore caps how many uploads run at once. The loop acquires a permit before launching each
 * UploadFile task, and the task releases it, so the loop suspends once the cap is reached. All
 * tasks share one UploadTracker, which is flushed periodically and once more after every task
 * finishes.
 */
package app.account

import app.media.local.ConnectionChecker
import app.media.local.FileEntry
import app.storage.UploadTracker
import backup.local.BackupRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Semaphore

class UploadAllFiles(
    val localFileList: List<FileEntry>,
    val networkCheck: ConnectionChecker,
    val uploadParams: BackupRequest
) {
    suspend operator fun invoke(scope: CoroutineScope): List<FileResult> {
        BackupUploader.logMessage("uploadInParallel(localFileList.size=" + localFileList.size + ") > start")
        // Two uploads at a time when the checker reports true, four otherwise
        val semaphore = Semaphore(if (networkCheck.isConnected()) 2 else 4)
        val deferredResults = ArrayList<Deferred<FileResult>>()
        val uploadTracker = UploadTracker()
        var index = 0
        for (file in localFileList) {
            // Flush the tracked states every 100 files
            if (index % 100 == 0) {
                uploadTracker.flush()
            }
            // The permit is released by UploadFile, not here, so this waits until a running task
            // ends.
            semaphore.acquire()
            // Copies the loop counter, because index keeps changing after the task is launched.
            val fileIndex = index
            deferredResults.add(scope.async(Dispatchers.IO) {
                UploadFile(fileIndex, networkCheck, semaphore, file, uploadParams, uploadTracker).invoke()
            })
            index++
        }
        // awaitAll keeps launch order, so results[i] belongs to localFileList[i]; if any task
        // fails, it throws instead.
        val results = deferredResults.awaitAll()
        uploadTracker.flush()
        return results
    }
}
