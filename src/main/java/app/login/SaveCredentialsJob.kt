package app.login

import jp.co.ralsanor.mypocket.cloud.login.LoginActivity

/**
 * Passes both credentials straight to the presenter's performLogin; this function stores nothing
 * itself.
 */
internal suspend fun saveCredentials(activity: LoginActivity, username: String, password: String) {
    activity.presenter.performLogin(username, password)
}

/** The coroutine body Java and Kotlin callers build as SaveCredentialsJob(...) (its completion argument goes unused): runs saveCredentials. */
internal class SaveCredentialsJob(private val activity: LoginActivity, private val username: String, private val password: String, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        saveCredentials(activity, username, password)
    }
}
