package dialogfactory

import androidx.core.os.bundleOf
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource

/** Builds the app's message dialog with a title resource, a message text and its buttons. */
object MessageDialogs {
    @JvmStatic
    fun create(titleRes: Int, message: String, buttons: DialogButtons): ConfirmDialogFragment {
        val dialog = ConfirmDialogFragment()
        dialog.arguments = bundleOf(
            "title_res" to titleRes, "message_type" to MessageSource.STRING,
            "message_str" to message, "type" to buttons
        )
        return dialog
    }
}
