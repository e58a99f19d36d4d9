package app.diskcache

import app.api.ApiCaller
import app.auth.ApiStatus
import app.auth.DeleteStatus
import app.auth.ErrorResponseHandler
import app.auth.ResourceStatus
import app.auth.collectNonBlank
import app.cloud.ApiTask
import app.cloud.api.CloudApi
import app.network.DeleteResult
import java.io.IOException

/**
 * Deletes files on the cloud (the delete confirmation screen and the preview's delete). The
 * constructor's arguments (request builder, scheduler or analytics) are kept as the callers pass them.
 */
class CacheResource(val requests: Any?, val scheduler: Any?) {

    /** DELETE one file: its status and the server's error code (null when none). */
    fun readErrorResult(fileId: String): Pair<ApiStatus, String?> {
        val call = { CloudApi.storageApi().deleteFile(fileId, "Bearer " + ApiCaller.token, ApiTask.ACCESS_KEY) }
        val response = try {
            ApiCaller.execute(call(), { call().g() })
        } catch (e: IOException) {
            return Pair(ApiStatus.NETWORK, null)
        }
        val (status, code, _) = ErrorResponseHandler().buildResult(response, true)
        return Pair(status, if (status == ApiStatus.SUCCESS) null else code)
    }

    /** The preview's delete of one file: OK, FILE_NOT_FOUND (MPRS1099E), AUTH_ERROR with its code, or DELETE_FAILED. */
    fun deleteFile(fileId: String): Pair<DeleteStatus, String?> {
        val (status, code) = readErrorResult(fileId)
        return when {
            status == ApiStatus.SUCCESS -> Pair(DeleteStatus.OK, null)
            status == ApiStatus.AUTH -> Pair(DeleteStatus.AUTH_ERROR, code)
            code == "MPRS1099E" -> Pair(DeleteStatus.FILE_NOT_FOUND, code)
            else -> Pair(DeleteStatus.DELETE_FAILED, code)
        }
    }

    /**
     * Deletes the files, four at a time; after an auth error no further deletion starts and its
     * code is the result's errorMessage.
     */
    suspend fun deleteFromCache(fileIds: Set<String>): DeleteResult {
        val (results, errorCode) = collectNonBlank(fileIds, this)
        val success = results.filter { it.status == ApiStatus.SUCCESS }.map { it.fileId }
        val failed = results.filter { it.status != ApiStatus.SUCCESS }.map { it.fileId }
        return DeleteResult(success, failed, errorCode)
    }
}
