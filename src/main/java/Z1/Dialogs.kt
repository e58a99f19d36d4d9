/*
 * Shows an OK-only error dialog with a resource message on the activity's lifecycle scope, so the
 * caller returns at once.
 */
package Z1

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.cloud.callback.DialogButtons
import dialogutil.DialogFactory
import kotlinx.coroutines.launch

/** Error dialogs of the subscription screens, shown without waiting. */
object Dialogs {
    @JvmStatic
    fun showError(messageResId: Int, activity: AppCompatActivity) {
        // The launched job is cancelled along with the activity's lifecycle.
        activity.lifecycleScope.launch {
            DialogFactory.newResourceDialog(-1, messageResId, DialogButtons.OK).awaitResult(activity.supportFragmentManager, activity)
        }
    }
}
