package dialogs

import androidx.core.os.bundleOf
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource

/** Builds the app's ConfirmDialogFragment with a title resource and a message string. */
object DialogFactory {
    /** A message with the given buttons that stays up until answered. */
    @JvmStatic
    fun newConfirmDialog(titleRes: Int, message: String, buttons: DialogButtons): ConfirmDialogFragment =
        build(titleRes, message, buttons, false)

    /** A message that is dismissed when the screen pauses. */
    @JvmStatic
    fun newMessageDialog(titleRes: Int, message: String, buttons: DialogButtons): ConfirmDialogFragment =
        build(titleRes, message, buttons, true)

    private fun build(titleRes: Int, message: String, buttons: DialogButtons, dismissOnPause: Boolean) =
        ConfirmDialogFragment().apply {
            arguments = bundleOf(
                "title_res" to titleRes,
                "type" to buttons,
                "message_type" to MessageSource.STRING,
                "message_str" to message,
                "dismiss_on_paused" to dismissOnPause,
            )
        }
}
