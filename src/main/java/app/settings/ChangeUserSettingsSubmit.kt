/*
 * Waits for the fragment helper's back navigation, then sends the input text to the presenter
 * method that matches screenType. The wrapper class lets callers run that as a coroutine body.
 */
package app.settings

import jp.co.ralsanor.mypocket.cloud.settings.ChangeUserSettingsActivity

internal suspend fun ChangeUserSettingsActivity.submit() {
    // This suspends until awaitBack returns, so no update is sent before then.
    fragmentHelper.awaitBack()
    // Any other screenType sends nothing.
    when (screenType) {
        ScreenType.MAIL_ADDRESS -> {
            presenter.updateMailAddress(binding.input.text.toString())
        }
        ScreenType.LOGIN_ID -> {
            presenter.updateLoginId(binding.input.text.toString())
        }
        ScreenType.PASSWORD -> {
            presenter.updatePassword(binding.input.text.toString())
        }
        else -> {}
    }

}

/** The coroutine body Java and Kotlin callers build as ChangeUserSettingsSubmit(...) (its completion argument goes unused): runs submit. */
internal class ChangeUserSettingsSubmit(private val activity: ChangeUserSettingsActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.submit()
    }
}
