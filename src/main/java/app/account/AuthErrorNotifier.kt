/*
 * Forwards a message to the registered progress listener while holding the uploader lock. When no
 * callbacks are registered and the message is flagged as an error, it goes to the error handler as
 * an auth error code instead.
 */
package app.account

import app.auth.AuthError
import app.auth.ErrorResponseHandler
import kotlinx.coroutines.sync.withLock

class AuthErrorNotifier(
    private val message: String,
    private val isError: Boolean
) {
    suspend operator fun invoke() {
        with(BackupUploader.mutex) {
            withLock {
                // The safe-call chain makes this a no-op when either the callbacks or their
                // progress listener is null.
                BackupUploader.callbacks?.progressListener?.invoke(message)
                // With no registered callbacks, auth errors are reported through the error handler
                if (BackupUploader.callbacks == null && isError) {
                    ErrorResponseHandler().handleAuthError(
                        mContext = BackupUploader.context,
                        authError = AuthError.AUTH_ERROR,
                        errorCode = message
                    )
                }
            }
        }
    }
}
