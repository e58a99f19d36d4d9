/*
 * Gathers every selected file ID, cached or not, and asks the activity's presenter to delete them,
 * passing a LocalMediaSource built from the activity for the connectivity check.
 */
package app.deleteconfirmation.presenter

import app.media.local.LocalMediaSource
import jp.co.ralsanor.mypocket.cloud.deleteconfirmation.DeleteConfirmationActivity

class DeleteSelectedFiles(private val activity: DeleteConfirmationActivity) {
    suspend operator fun invoke() {
        val imageSourceTemp = activity.confirmDialog
        val filesInCacheTemp = activity.filesInCache
        val fileIdsInCache = filesInCacheTemp.map { it.fileId }.toSet()
        // union drops duplicate IDs and keeps the cached IDs first, followed by any new uncached
        // ones.
        val fileIdSet = fileIdsInCache union activity.fileIdsNotInCache.toSet()

        imageSourceTemp.deleteFiles(
            LinkedHashSet(fileIdSet),
            activity.fileType,
            LocalMediaSource(activity)
        )
    }
}
