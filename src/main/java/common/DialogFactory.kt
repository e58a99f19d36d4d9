package common

import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource
import androidx.core.os.bundleOf

/** Builds the app's confirm dialog. */
object DialogFactory {
    /** A dialog with a title resource, a message text and the given buttons. */
    @JvmStatic
    fun createAlert(titleRes: Int, message: String, buttons: DialogButtons): ConfirmDialogFragment {
        val dialog = ConfirmDialogFragment()
        dialog.arguments = bundleOf(
            "title_res" to titleRes,
            "type" to buttons,
            "dismiss_on_paused" to false,
            "message_type" to MessageSource.STRING,
            "message_str" to message,
        )
        return dialog
    }
}
