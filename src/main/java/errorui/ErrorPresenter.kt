package errorui

import android.app.Activity
import app.auth.ErrorResponseHandler

/** Shows an auth error the shared way: back to the login screen with the error and its message. */
class ErrorPresenter {
    suspend fun present(activity: Activity, kind: Enum<*>?, message: String?) {
        ErrorResponseHandler().handleAuthErrorInActivity(activity, kind, message ?: "")
    }
}
