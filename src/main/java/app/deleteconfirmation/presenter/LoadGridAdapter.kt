package app.deleteconfirmation.presenter

import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import app.synorio.ThumbnailHolder
import jp.co.ralsanor.mypocket.cloud.deleteconfirmation.DeleteConfirmationActivity
import jp.co.ralsanor.mypocket.cloud.views.SynoRioGridView

class LoadGridAdapter(private val activity: DeleteConfirmationActivity) {
    suspend operator fun invoke() {
        // Cached files and files fetched by id are merged into one sorted model before the grid
        // adapter is built.
        val files = activity.confirmDialog.loadFiles(
            activity.filesInCache,
            activity.fileIdsNotInCache
        )
        val requestManager = Glide.with(activity)
        val thumbnailLoader = ThumbnailHolder(activity, requestManager, files, activity.lifecycleScope)

        (activity.binding.gridView as SynoRioGridView).setAdapter(thumbnailLoader)
    }
}
