/*
 * Renames and deletes the label shown on the label screen, running each request on the IO
 * dispatcher inside the screen's progress indicator. Both paths turn the response into a status,
 * error code and message through ErrorResponseHandler and share handleError, so a vanished label,
 * a taken name, an auth failure and any other error are treated the same whichever action failed.
 * Deleting waits on a confirmation dialog first and ends the screen with returnLabelChanged on
 * success.
 */
package x5

import android.os.Bundle
import app.auth.ApiStatus
import app.auth.ErrorResponseHandler
import app.cloud.CloudRequests
import app.cloud.api.CloudApi
import app.cloud.api.ParameterizedCloudLoader
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogButtons
import app.cloud.callback.DialogAction
import app.cloud.callback.MessageSource
import app.cloud.client.ApiCaller
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.label.LabelSynoRioActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The label screen's presenter for renaming (PUT tags/{id}) and deleting (DELETE tags/{id}) the
 * shown label. A label the server no longer has (MPRS1067E) ends the screen so the list reloads.
 */
class FragmentLabelTopBinding(private val activity: LabelSynoRioActivity) {

    /** true when the server took the new name; a taken name (MPRS1441E) shows its message. */
    suspend fun renameLabel(labelId: String, name: String): Boolean {
        activity.contentAdapter.show()
        val response = withContext(Dispatchers.IO) { CloudRequests.renameCategory(labelId, name) }
        activity.contentAdapter.hide()
        val (status, code, message) = ErrorResponseHandler().buildResult(response)
        if (status == ApiStatus.SUCCESS) {
            return true
        }
        handleError(status, code, message)
        return false
    }

    /** Asks first; after the server deleted the label the screen ends with the reload flags. */
    suspend fun deleteLabel(labelId: String?) {
        // A null id returns before any dialog is shown.
        val id = labelId ?: return
        val confirm = ConfirmDialogFragment()
        confirm.arguments = Bundle().apply {
            putInt("title_res", R.string.labels)
            putSerializable("type", DialogButtons.OK_CANCEL)
            putSerializable("message_type", MessageSource.RESOURCE)
            putInt("message_res", R.string.delete_label_confirm_message)
        }
        // Cancel, or any answer other than OK, ends here with no request sent.
        if (confirm.awaitResult(activity.supportFragmentManager, activity) != DialogAction.OK) return
        activity.contentAdapter.show()
        val response = withContext(Dispatchers.IO) {
            ApiCaller.instance.call(
                CloudApi.storageApi().deleteCategory(id, "Bearer ".plus(ApiCaller.accessToken), "AccessKey=\"YOUR_ACCESS_KEY\""),
                ParameterizedCloudLoader(id, 1)
            )
        }
        activity.contentAdapter.hide()
        val (status, code, message) = ErrorResponseHandler().buildResult(response, true)
        // Success ends the screen the same way handleError does for a label that is already gone.
        if (status == ApiStatus.SUCCESS) activity.returnLabelChanged() else handleError(status, code, message)
    }

    private suspend fun handleError(status: ApiStatus, code: String, message: String) {
        // Codes are tested before status, so MPRS1067E and MPRS1441E are handled by their code
        // even when the status is AUTH.
        when {
            code == "MPRS1067E" -> activity.returnLabelChanged()
            code == "MPRS1441E" -> {
                val dialog = ConfirmDialogFragment()
                dialog.arguments = Bundle().apply {
                    putInt("title_res", R.string.title_label_exists)
                    putSerializable("type", DialogButtons.OK)
                    putSerializable("message_type", MessageSource.RESOURCE)
                    putInt("message_res", R.string.message_label_exists)
                }
                // Waits until the dialog is answered; the answer is ignored, and renameLabel then
                // returns false.
                dialog.awaitResult(activity.supportFragmentManager, activity)
            }
            status == ApiStatus.AUTH -> activity.reportAuthError(message)
            else -> activity.showErrorDialog()
        }
    }
}
