package app.login

import app.cloud.callback.ErrorDialogFragment
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity

/**
 * Suspends until showAndAwait returns for the dialog the caller built.
 */
internal suspend fun showDialog(dialog: ErrorDialogFragment, activity: LoginActivity) {
    dialog.showAndAwait(activity.supportFragmentManager, activity)
}

/** The coroutine body Java and Kotlin callers build as ShowDialogJob(...) (its completion argument goes unused): runs showDialog. */
internal class ShowDialogJob(private val dialog: ErrorDialogFragment, private val activity: LoginActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        showDialog(dialog, activity)
    }
}
