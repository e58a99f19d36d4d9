package usersettings

import app.auth.ApiStatus

/**
 * The screen that the account-settings presenter (AccountController kind 12) reports to:
 * ChangeUserSettingsActivity, with the request's status, the server's message and its error code.
 */
interface UserSettingsView {
    suspend fun showResult(result: ApiStatus, message: String?, code: String?)
}
