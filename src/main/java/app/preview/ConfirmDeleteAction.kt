/*
 * Shows a non-cancelable OK/Cancel confirmation dialog and suspends until it answers. Only on OK
 * does it delete the file with the given id, through a cache resource built from the presenter's
 * cloud requests and analytics, on the IO dispatcher. The returned status then picks what happens
 * next: record the current index and remove the current page, show a file-read error toast, or
 * show the auth error.
 */
package app.preview

import app.auth.DeleteStatus
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogAction
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource
import app.diskcache.CacheResource
import screens.PreviewResult
import app.ui.showToast
import app.util.BundleBuilder

import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ストレージ削除を行い、結果を画面に通知する。
 */
internal class ConfirmDeleteAction(
    private val activity: PreviewActivity,
    private val fileId: String
) {
    suspend operator fun invoke() {
        val fragment = ConfirmDialogFragment()
        val bundle = BundleBuilder.of(
            "title_res",
            R.string.confirm_deletion_dialog_title_delete_file,
            "type",
            DialogButtons.OK_CANCEL
        )
        bundle.putBoolean("dismiss_on_paused", true)
        bundle.putSerializable("message_type", MessageSource.RESOURCE)
        bundle.putInt("message_res", R.string.confirm_deletion_dialog_message_delete_file)
        fragment.arguments = bundle
        fragment.isCancelable = false
        val manager = activity.supportFragmentManager
        val result = fragment.awaitResult(manager, activity)

        // Identity check against OK: cancel or any other result leaves without touching storage.
        if (result !== DialogAction.OK) return

        activity.setPagerInputEnabled(true)

        val presenter = activity.presenter
        val cache = CacheResource(presenter.cloudRequests, presenter.analytics)
        // deleteFile returns a status plus an optional error string, which is later handed to
        // showAuthError.
        val (status, error) = withContext(Dispatchers.IO) {
            cache.deleteFile(fileId)
        }
        val name = error
        activity.setPagerInputEnabled(false)
        when (status) {
            DeleteStatus.OK -> {
                // The index is recorded before deleteCurrentFile so that it names the page being
                // removed.
                activity.deletedPositions.add(activity.currentIndex)
                activity.deleteCurrentFile(PreviewResult.DELETED)
            }

            DeleteStatus.DELETE_FAILED -> {
                activity.deletedPositions.add(activity.currentIndex)
                activity.deleteCurrentFile(PreviewResult.DELETION_CANCELED)
            }

            DeleteStatus.FILE_NOT_FOUND -> {
                showToast(R.string.message_internal_error_file_read, activity)
            }

            DeleteStatus.AUTH_ERROR -> {
                // A null error string is passed on as an empty name.
                activity.showAuthError(name ?: "")
            }
        }
    }
}
