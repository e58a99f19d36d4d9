/*
 * Fills the delete confirmation grid: invoke loads the merged file list through the activity's
 * presenter and sets a ThumbnailHolder adapter, backed by Glide, on the grid view.
 */
package app.deleteconfirmation.presenter

import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import app.synorio.ThumbnailHolder
import jp.co.ralsanor.mypocket.cloud.deleteconfirmation.DeleteConfirmationActivity
import jp.co.ralsanor.mypocket.cloud.views.SynoRioGridView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Also the coroutine body DeleteConfirmationActivity launches as `new LoadGridAdapter(this, null)`
 * (a Function2 of scope and continuation): it runs invoke() on that continuation.
 */
class LoadGridAdapter(private val activity: DeleteConfirmationActivity, completion: Any? = null) : e8.p_2 {
    /**
     * The first argument is ignored; the call returns COROUTINE_SUSPENDED while invoke is
     * suspended and Unit once it completes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun i(p1: Any?, p2: Any?): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)

    suspend operator fun invoke() {
        val files = activity.confirmDialog.loadFiles(
            activity.filesInCache,
            activity.fileIdsNotInCache
        )
        val requestManager = Glide.with(activity)
        // The adapter gets the activity's lifecycleScope, so any coroutines it launches there
        // follow the activity lifecycle.
        val thumbnailLoader = ThumbnailHolder(activity, requestManager, files, activity.lifecycleScope)

        (activity.binding.gridView as SynoRioGridView).setAdapter(thumbnailLoader)
    }
}
