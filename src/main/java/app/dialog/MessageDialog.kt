package app.dialog

import android.os.Bundle
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource

/** A message dialog with a title resource and a text message: the app's ConfirmDialogFragment. */
object MessageDialog {
    @JvmStatic
    fun newInstance(titleRes: Int, message: String, buttons: DialogButtons): ConfirmDialogFragment =
        ConfirmDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("title_res", titleRes)
                putSerializable("type", buttons)
                putSerializable("message_type", MessageSource.STRING)
                putString("message_str", message)
            }
        }
}
