/*
 * Shows an OK-only dialog saying contact permission was denied and suspends until it returns a
 * result; ShowRestoreDialogCoroutine wraps this as a coroutine body.
 */
package selnevio

import android.os.Bundle

import app.cloud.callback.DialogButtons
import dialog.MessageDialog
import dialog.MessageType

import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity

suspend fun showRestoreDialog(activity: SelneVioActivity) {
    val messageDialog = MessageDialog()
    val bundle = Bundle()
    bundle.putInt("title_res", jp.co.ralsanor.mypocket.cloud.R.string.contact_restore_dialog_title)
    bundle.putSerializable("type", DialogButtons.OK)
    bundle.putBoolean("dismiss_on_paused", true)
    // RESOURCE pairs with message_res below, which holds a string resource id rather than text.
    bundle.putSerializable("message_type", MessageType.RESOURCE)
    bundle.putInt("message_res", jp.co.ralsanor.mypocket.cloud.R.string.contact_permission_denied_message)
    messageDialog.arguments = bundle
    // The result is awaited only to suspend here; its value is not used.
    messageDialog.awaitResult(activity.getSupportFragmentManager(), activity)
}

/** The coroutine body Java and Kotlin callers build as ShowRestoreDialogCoroutine(...) (its completion argument goes unused): runs showRestoreDialog. */
class ShowRestoreDialogCoroutine(private val activity: SelneVioActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        showRestoreDialog(activity)
    }
}
