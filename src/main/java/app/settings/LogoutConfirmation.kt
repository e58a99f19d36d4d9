/*
 * Shows a logout confirmation dialog and logs out only when the user picks OK. It tracks the
 * event, calls AuthRepository.forget, hands this activity to the auth error handler and then
 * closes the activity. The LogoutConfirmation class wraps this as a coroutine body for callers
 * that build it directly.
 */
package app.settings

import android.os.Bundle
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.api.AuthRepository
import app.auth.ErrorResponseHandler
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogAction
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.settings.SettingsActivity

internal suspend fun SettingsActivity.logoutConfirmation() {
    val buttons = DialogButtons.OK_CANCEL
    val dialog = ConfirmDialogFragment().apply {
        arguments = Bundle().apply {
            putInt("title_res", R.string.logout_dialog_heading)
            putSerializable("type", buttons)
            // No positive_button_res is put, so the positive label is left to
            // ConfirmDialogFragment.
            putBoolean("dismiss_on_paused", true)
            putSerializable("message_type", MessageSource.RESOURCE)
            putInt("message_res", R.string.logout_dialog_message)
        }
    }
    val result = dialog.awaitResult(supportFragmentManager, this)
    if (result == DialogAction.OK) {
        // Tracking runs before forget, and finish runs last, after the error handler has received
        // this activity.
        Analytics.track(AnalyticsEvent.LOGOUT)
        AuthRepository.forget()
        ErrorResponseHandler().handleAuthErrorInActivity(this, null, "")
        finish()
    }
}

/** The coroutine body Java and Kotlin callers build as LogoutConfirmation(...) (its completion argument goes unused): runs logoutConfirmation. */
internal class LogoutConfirmation(private val activity: SettingsActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.logoutConfirmation()
    }
}
