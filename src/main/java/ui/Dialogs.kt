/*
 * Builds the contacts-restore screen's message dialog by passing the title resource, message text
 * and button set to DialogFactory.
 */
package ui

import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogButtons
import dialogutil.DialogFactory

/** Message dialogs of the contacts-restore screen. */
object Dialogs {
    fun newMessageDialog(titleResId: Int, message: String, buttons: DialogButtons): ConfirmDialogFragment =
        DialogFactory.newInstance(titleResId, message, buttons)
}
