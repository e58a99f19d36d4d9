package app.login

import jp.co.ralsanor.mypocket.cloud.login.LoginActivity

/**
 * Passes both credentials straight to the presenter's performLogin; this function stores nothing
 * itself.
 */
internal suspend fun saveCredentials(activity: LoginActivity, username: String, password: String) {
    activity.presenter.performLogin(username, password)
}
