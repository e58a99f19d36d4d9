/*
 * Forwards an authentication failure for one account to ErrorResponseHandler, which handles it
 * inside the given backup activity.
 */
package backup2

import app.auth.ErrorResponseHandler
import app.error.AuthError
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity

class AuthErrorCoroutine(private val activity: BackupActivity, private val accountId: String) {
    suspend operator fun invoke() {
        ErrorResponseHandler().handleAuthErrorInActivity(activity, AuthError.AUTH_ERROR, accountId)
    }
}
