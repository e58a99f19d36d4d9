/*
 * Both builders create a ConfirmDialogFragment whose whole setup travels in its arguments bundle,
 * which survives fragment recreation. They differ only in whether the message is a string or a
 * resource id.
 */
package dialogutil

import android.os.Bundle
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource

/** Builds the app's ConfirmDialogFragment for a title resource and a message string. */
object DialogFactory {
    fun newInstance(titleResId: Int, dialogTag: String, buttonTypes: DialogButtons): ConfirmDialogFragment =
        ConfirmDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("title_res", titleResId)
                putSerializable("type", buttonTypes)
                putBoolean("dismiss_on_paused", true)
                putSerializable("message_type", MessageSource.STRING)
                // The dialogTag argument is stored as message_str, so it becomes the dialog's
                // message text.
                putString("message_str", dialogTag)
            }
        }

    /** A message dialog of a title resource and a message resource. */
    fun newResourceDialog(titleResId: Int, messageResId: Int, buttonTypes: DialogButtons): ConfirmDialogFragment =
        ConfirmDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("title_res", titleResId)
                putSerializable("type", buttonTypes)
                putBoolean("dismiss_on_paused", true)
                // message_type is paired with its matching key: RESOURCE with message_res here,
                // STRING with message_str in newInstance. Changing one without the other leaves
                // them mismatched.
                putSerializable("message_type", MessageSource.RESOURCE)
                putInt("message_res", messageResId)
            }
        }
}
