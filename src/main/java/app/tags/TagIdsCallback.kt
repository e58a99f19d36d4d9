package app.tags

import app.api.ApiCaller
import app.cloud.api.CloudStorageApi

/**
 * The retry of a file's label change (PUT files/{id}?mode=1 with X-TagIds), run again with the
 * current token after a refresh. kind 2 is the one form the files build.
 */
class TagIdsCallback(
    private val api: CloudStorageApi,
    private val tagIds: String,
    private val fileId: String,
    @Suppress("unused") private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        api.editFile("Bearer ".plus(ApiCaller.token), "AccessKey=\"YOUR_ACCESS_KEY\"", tagIds, fileId, "1").g()
}
