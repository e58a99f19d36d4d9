package app.account

import android.net.Uri
import app.media.local.ConnectionChecker
import app.media.local.FileEntry
import backup.local.BackupRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Names BackupUploader uses for things the package has under other names.

/** The per-file upload outcome (UploadState). */
typealias UploadResult = UploadState

/** FileResult read as result/file. */
val FileResult.result: UploadState get() = uploadState
val FileResult.file: Uri get() = uriForRetry

/** The run's tally (UploadSummary) under the names BackupUploader reads. */
typealias BackupSummary = UploadSummary
val UploadSummary.noSpaceLeft: Boolean get() = hasNoSpaceLeftError
@Suppress("UNCHECKED_CAST")
val UploadSummary.retryFiles: List<Uri> get() = retryUriList as List<Uri>
val UploadSummary.failedCount: Int get() = failureCountForDisplay
val UploadSummary.networkErrorCount: Int get() = failureCountForAnalytics

/** UploadAllFiles as a coroutineScope body. */
class UploadFilesTask(
    private val files: List<FileEntry>,
    private val check: ConnectionChecker,
    private val request: BackupRequest,
    completion: Continuation<*>?,
) : UploaderAction<List<FileResult>>() {
    override suspend fun run(scope: CoroutineScope): List<FileResult> = UploadAllFiles(files, check, request)(scope)
}

/** AuthErrorNotifier as a runBlocking body. */
class ErrorDialogAction(private val message: String, private val isError: Boolean, completion: Continuation<*>?)  :
    UploaderAction<Unit>() {
    override suspend fun run(scope: CoroutineScope) {
        AuthErrorNotifier(message, isError)()
    }
}

/** No network (Wi-Fi or mobile). */
class ConnectionErrorAction(kind: Int, completion: Continuation<*>?) : UploaderAction<Unit>() {
    override suspend fun run(scope: CoroutineScope) {
        NotifyBackupFailed()()
    }
}

/** The server did not give the upload folder. */
class AccountErrorAction(kind: Int, completion: Continuation<*>?) : UploaderAction<Unit>() {
    override suspend fun run(scope: CoroutineScope) {
        NotifyBackupPaused()()
    }
}

/** Neither photo nor movie backup is on. */
class BackupDisabledAction(kind: Int, completion: Continuation<*>?) : UploaderAction<Unit>() {
    override suspend fun run(scope: CoroutineScope) {
        NotifyBackupCancelled()()
    }
}

/** The storage permission is missing. */
class PermissionMissingAction(kind: Int, completion: Continuation<*>?) : UploaderAction<Unit>() {
    override suspend fun run(scope: CoroutineScope) {
        NotifyBackupStarted()()
    }
}

/** On mobile data while mobile backup is off. */
class MobileDataNotAllowedAction(kind: Int, completion: Continuation<*>?) : UploaderAction<Unit>() {
    override suspend fun run(scope: CoroutineScope) {
        NotifyBackupCompleted()()
    }
}
