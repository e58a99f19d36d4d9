/*
 * Shows a one-button info dialog whose text comes from a string resource, and suspends until the
 * dialog returns a result. ShowMessageJob wraps this call so it can be passed where a suspend
 * block taking a CoroutineScope is expected.
 */
package app.login

import androidx.core.os.bundleOf
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity

internal suspend fun showMessage(messageRes: Int, activity: LoginActivity) {
    ConfirmDialogFragment().apply {
        arguments = bundleOf("title_res" to R.string.info_message, "type" to DialogButtons.OK).apply {
            putBoolean("dismiss_on_paused", true)
            // The text is passed as the resource id messageRes with message_type RESOURCE, not as
            // a resolved string, so messageRes must name a string resource.
            putSerializable("message_type", MessageSource.RESOURCE)
            putInt("message_res", messageRes)
        }
    }.awaitResult(activity.supportFragmentManager, activity)
}

/** The coroutine body Java and Kotlin callers build as ShowMessageJob(...) (its completion argument goes unused): runs showMessage. */
internal class ShowMessageJob(private val messageRes: Int, private val activity: LoginActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        showMessage(messageRes, activity)
    }
}
