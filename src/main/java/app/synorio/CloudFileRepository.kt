/*
 * Attaches or detaches one label on cloud files by rewriting each file's whole tag list.
 * editFileLabel reads the current tags through gateway, builds the new list, and writes it with
 * editFile, checking the status after each step. classifyFiles runs those per-file edits through
 * fetchFilesBatch, then sorts each result into success, already-attached, skip or fail sets.
 * Failed calls come back as a status and message, not as exceptions.
 */
package app.synorio

import app.auth.ApiStatus
import app.auth.ErrorResponseHandler
import app.cloud.CloudRequests
import com.google.android.gms.internal.measurement.D_2
import jp.co.ralsanor.mypocket.cloud.entities.response.EditFileResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.IOException

class CloudFileRepository(
    @JvmField val restStorageApi: CloudRequests = CloudRequests(14)
) {

    private val gateway = D_2(restStorageApi)

    private val errorHandler = ErrorResponseHandler()

    suspend fun editFile(fileId : String, tagId: List<String>): Triple<ApiStatus, String?, EditFileResponseData?> {
        val response = try {
            // An IOException is caught and becomes a null response, and that null is still passed
            // to handleResponse, so a network failure still comes back as a status and message.
            withContext(Dispatchers.IO) { restStorageApi.editFile(fileId, tagId) }
        } catch (e: IOException) {
            null
        }
        val (status, message) = errorHandler.handleResponse(response, true)
        // The payload is null whenever the response is null.
        return Triple(status, message, response?.b)
    }

    suspend fun editFileLabel(sourceMediaId: String, labelId: String, action: LabelAction
    ): ActionEditResult {
        // The current tag list must be read first, because editFile replaces the whole list rather
        // than adding or removing one entry.
        val (fileResponse, status, message) = gateway.q(sourceMediaId)
        if (status != ApiStatus.SUCCESS) {
            return ActionEditResult(sourceMediaId, status, message)
        }

        // A successful read that carries no tag list is reported as NETWORK.
        val tagIdList = fileResponse?.tagId
            ?: return ActionEditResult(
                sourceMediaId,
                ApiStatus.NETWORK
            )

        // Attaching a label that is already present skips the write and returns the read's SUCCESS
        // status with labelAlreadyAttached set; detaching an absent label still writes the
        // unchanged list.
        if (action == LabelAction.ATTACH && tagIdList.contains(labelId)) {
            return ActionEditResult(
                sourceMediaId,
                status,
                labelAlreadyAttached = true
            )
        }

        val newTagIdList = when (action) {
            LabelAction.ATTACH -> tagIdList + labelId

            LabelAction.DETACH -> {
                // Remove only the first occurrence of labelId
                var alreadyRemoved = false
                // Example: tags [a, b, a] with labelId a become [b, a].
                tagIdList.filter { tagId ->
                    if (!alreadyRemoved && tagId == labelId) {
                        alreadyRemoved = true
                        false
                    } else true
                }
            }
        }

        // The full new list is sent, so tags changed elsewhere between the read and this write
        // would be overwritten.
        val (status2, message2, fileResponse2) = editFile(sourceMediaId, newTagIdList)
        if (status2 != ApiStatus.SUCCESS) {
            return ActionEditResult(sourceMediaId, status2, message2)
        }

        val tagIdList2 = fileResponse2?.tagId
            ?: return ActionEditResult(
                sourceMediaId,
                ApiStatus.NETWORK
            )

        // labelAlreadyDeleted is set only for ATTACH, when the tag list the server returns after a
        // successful write lacks labelId.
        return ActionEditResult(
            sourceMediaId,
            status2,
            labelAlreadyDeleted = action == LabelAction.ATTACH && !tagIdList2.contains(labelId)
        )
    }

    /** The form the per-file label jobs call (FileClient.request). */
    internal suspend fun request(fileId: String, labelId: String, action: LabelAction) = editFileLabel(fileId, labelId, action)

    suspend fun getFileStatus(sourceMediaId: String, labelId: String, action: LabelAction
    ): Pair<ApiStatus, String?> {
        // Runs the whole read-modify-write on the IO dispatcher and keeps only the status and
        // detailErrorCode.
        val result = withContext(Dispatchers.IO) {
            editFileLabel(sourceMediaId, labelId, action)
        }
        return Pair(result.status, result.detailErrorCode)
    }

    suspend fun classifyFiles(sourceWebMediaIds: Set<String>,labelId: String,
        action: LabelAction
    ):
    ActionResults {

        // for result
        val successWebIds = mutableSetOf<String>()
        val sucAlrWebIds = mutableSetOf<String>()
        val failWebIds = mutableSetOf<String>()
        val skipWebIds = mutableSetOf<String>()


        // At most four ids are edited at a time (fetchFilesBatch); scheduling stops once the label
        // turned out deleted (isCanceled) or an edit answered AUTH (errorCode). The ids come from a
        // Set, so each file is edited once. If one edit throws, coroutineScope cancels the rest.
        val (isCanceled, errorCode, items) = coroutineScope {
            fetchFilesBatch(sourceWebMediaIds, this@CloudFileRepository, labelId, action, this)
        }

        items.forEach { merged ->
            when (merged.status) {
                ApiStatus.SUCCESS -> {
                    if (merged.labelAlreadyAttached) {
                        sucAlrWebIds.add(merged.sourceWebMediaId)
                    } else {
                        successWebIds.add(merged.sourceWebMediaId)
                    }
                }

                else -> {


                    // Only these two detail codes count as skip; any other failure, including a
                    // null code, lands in failWebIds.
                    val errorType = when (merged.detailErrorCode) {
                        "MPRS1099E" -> "skip"
                        "MPRS1632E" -> "skip"
                        else -> ""
                    }
                    if (errorType == "skip") {
                        skipWebIds.add(merged.sourceWebMediaId)
                    } else failWebIds.add(merged.sourceWebMediaId)
                }
            }
        }
        return ActionResults(
            isCanceled = isCanceled,
            detailErrorCode = errorCode,
            successWebIds = successWebIds,
            sucAlrWebIds = sucAlrWebIds,
            failWebIds = failWebIds,
            skipWebIds = skipWebIds,
        )
    }
}
