package api

import app.core.TaggedValue

/**
 * The backup folder lookup under the name the backup uses: requestBackupId = the upload folder's
 * id and how the lookup ended (TaggedValue.resolveFolderId of the same kind).
 */
class ApiRequest(kind: Int) {
    private val value = TaggedValue(kind)

    suspend fun requestBackupId() = value.resolveFolderId()
}
