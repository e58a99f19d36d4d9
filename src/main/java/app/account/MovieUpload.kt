package app.account

import app.media.local.FileEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MoviePresenter(0).upload: sends one file to the upload folder (UploadFolderCoroutine on IO,
 * POST rest/storage/v2/files/{folderId}/upload) and maps the answer to the file's upload state:
 * HTTP success -> SUCCESS; the quota error (MPRS1120E, HTTP 413) -> NO_SPACE_LEFT; an auth
 * error (HTTP 401) -> AUTH_ERROR; no answer (IOException) or any other error -> NETWORK_ERROR,
 * which the backup offers to retry.
 */
@Suppress("UNCHECKED_CAST")
suspend fun MoviePresenter.upload(file: FileEntry, folderId: String): UploadState {
    val (call, _) = withContext(
        Dispatchers.IO,
        UploadFolderCoroutine(this, folderId, file, null) as suspend CoroutineScope.() -> kotlin.Pair<Any?, Any?>
    )
    val response = call as? S8.Q_2<*> ?: return UploadState.NETWORK_ERROR
    if (response.a.c()) return UploadState.SUCCESS
    val code = response.a.code()
    val body = try { response.c?.l() ?: "" } catch (e: Exception) { "" }
    return when {
        code == 413 || body.contains("MPRS1120E") -> UploadState.NO_SPACE_LEFT
        code == 401 -> UploadState.AUTH_ERROR
        else -> UploadState.NETWORK_ERROR
    }
}
