/*
 * Reloads the owner's file list from page 1, replacing its contents and padding it with
 * placeholders up to the total file count the server reports.
 */
package app.synorio

import app.cloud.SynoRioUpdater
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import kotlinx.coroutines.sync.withLock

class LoadMoviesCoroutine(
    private val owner: PhotoPageLoader,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke() {
        with(owner) {

            val j = api.getFileList(page = 1)

            // When sendChunk returns true, the reload stops here and files is left untouched.
            if (sendChunk(j, forceRefresh)) return@with
            val data = j?.b
            fileMutex.withLock { files.clear() }
            listener?.onFinished()
            // files has already been cleared, so a null or empty reply leaves the list empty
            // before onCancelled is called.
            if (data == null || data.files.isEmpty()) {
                listener?.onCancelled()
                return@with
            }
            fileMutex.withLock {
                for (i in data.files.indices){
                    files.add(data.files[i])
                    if (cacheSource != null) {
                        // Date boundaries are marked as each file is appended, only when
                        // cacheSource is set.
                        SynoRioUpdater.markDateBoundaries(i, files)
                    }
                }
                // Example: 30 files returned with fileCount 100 adds 70 placeholders, so
                // completedCount becomes 100.
                for (i in data.files.size until data.fileCount.toInt())
                    files.add(SynoRioFile(247, null, ""))
                completedCount = files.size
            }
            listener?.onStarted()
            listener?.onFilesLoaded(data.files.map{it.fileId}.toHashSet())
            initPages(data, 1)
        }
    }
}
