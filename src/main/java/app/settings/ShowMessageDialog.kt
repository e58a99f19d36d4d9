/*
 * Shows a one-button message dialog built from the given title and message string resources, and
 * suspends until it returns a result, which is discarded. ShowMessageDialog wraps the call as a
 * coroutine body that holds both resource ids and the activity.
 */
package app.settings

import android.os.Bundle
import androidx.annotation.StringRes
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource
import jp.co.ralsanor.mypocket.cloud.settings.SettingsActivity

internal suspend fun SettingsActivity.showMessageDialog(@StringRes titleRes: Int, @StringRes messageRes: Int) {
    // With only an OK button, the result carries nothing to act on.
    val buttons = DialogButtons.OK
    val dialog = ConfirmDialogFragment().apply {
        arguments = Bundle().apply {
            putInt("title_res", titleRes)
            putSerializable("type", buttons)
            putBoolean("dismiss_on_paused", true)
            putSerializable("message_type", MessageSource.RESOURCE)
            putInt("message_res", messageRes)
        }
    }
    // Awaiting keeps the calling coroutine from resuming before the dialog ends.
    dialog.awaitResult(supportFragmentManager, this)
}

/** The coroutine body Java and Kotlin callers build as ShowMessageDialog(...) (its completion argument goes unused): runs showMessageDialog. */
internal class ShowMessageDialog(private val titleRes: Int, private val messageRes: Int, private val activity: SettingsActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.showMessageDialog(titleRes, messageRes)
    }
}
