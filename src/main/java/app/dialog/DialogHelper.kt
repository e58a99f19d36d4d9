package app.dialog

import androidx.appcompat.app.AppCompatActivity
import app.cloud.callback.DialogButtons
import dialogutil.DialogFactory

/** Shows an error message with an OK button and waits until it closes. */
object DialogHelper {
    suspend fun showErrorDialog(messageResId: Int, activity: AppCompatActivity) {
        DialogFactory.newResourceDialog(-1, messageResId, DialogButtons.OK).awaitResult(activity.supportFragmentManager, activity)
    }
}
