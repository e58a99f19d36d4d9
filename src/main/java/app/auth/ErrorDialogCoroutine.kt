/*
 * Shows a confirmation dialog with the given title and the auth-server error message, then
 * suspends until the user chooses. Only OK finishes mActivity; CANCEL or any other action leaves
 * it open.
 */
package app.auth

import android.os.Bundle
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogAction
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource
import i.l_2
import jp.co.ralsanor.mypocket.cloud.R

private suspend fun showErrorDialog(titleRes: Int, mActivity: l_2) {
    val confirmDialog = ConfirmDialogFragment()
    val args = Bundle().apply {
        putInt("title_res", titleRes)
        putSerializable("type", DialogButtons.OK_CANCEL)
        putBoolean("dismiss_on_paused", true)
        putSerializable("message_type", MessageSource.RESOURCE)
        putInt("message_res", R.string.message_authserver_error)
    }
    confirmDialog.arguments = args
    // The DialogAction is only read after the dialog has reported it, so the finish below never
    // runs while the dialog is still showing.
    val result = confirmDialog.awaitResult(mActivity.supportFragmentManager, mActivity)
    if (result == DialogAction.OK) {
        mActivity.finish()
    }
}

/** The coroutine body Java and Kotlin callers build as ErrorDialogCoroutine(...) (its completion argument goes unused): runs showErrorDialog. */
class ErrorDialogCoroutine(private val titleRes: Int, private val activity: l_2, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not read, so the dialog runs in whatever coroutine invokes this.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        showErrorDialog(titleRes, activity)
    }
}
