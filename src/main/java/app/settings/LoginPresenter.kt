package app.settings

import android.widget.CompoundButton
import jp.co.ralsanor.mypocket.cloud.settings.SettingsActivity

/** The coroutine body Java callers build as LoginPresenter(activity, button, null): runs confirmToggleDialog. */
internal class LoginPresenter(private val activity: SettingsActivity, private val button: CompoundButton, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.confirmToggleDialog(button)
    }
}
