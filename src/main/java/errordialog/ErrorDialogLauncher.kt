package errordialog

import androidx.appcompat.app.AppCompatActivity
import app.auth.AuthError
import app.auth.ErrorResponseHandler

/** Shows the login error of a screen (the same dialog and flow as ErrorResponseHandler's). */
class ErrorDialogLauncher {
    suspend fun show(activity: AppCompatActivity, type: Enum<*>?, message: String) {
        ErrorResponseHandler().handleAuthErrorInActivity(activity, AuthError.AUTH_ERROR, message)
    }

    companion object {
        @JvmField val DEFAULT = ErrorDialogLauncher()
    }
}
