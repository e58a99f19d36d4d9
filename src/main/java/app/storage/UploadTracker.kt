package app.storage

import app.files.CloudFile
import app.media.local.FileEntry
import backup.local.BackupRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.util.Date

/** Collects the files uploaded (or found on the server) and writes them to Realm as CloudFile records. */
class UploadTracker {
    private val pending = ArrayList<CloudFile>()

    fun record(file: FileEntry, request: BackupRequest) {
        synchronized(pending) { pending.add(CloudFile(file.fileName(), Date(file.lastModified()))) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun flush() {
        val batch = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        if (batch.isEmpty()) return
        withContext(WriteExecutorHolder.writeExecutor,
            BulkUpsertContinuation(batch, null) as suspend CoroutineScope.() -> Unit)
    }
}
