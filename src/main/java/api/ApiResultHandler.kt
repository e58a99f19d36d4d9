package api

import S8.Q_2
import app.auth.ErrorResponseHandler

/** ErrorResponseHandler under the name the settings screen uses: check = buildResult, showError. */
class ApiResultHandler {
    @Suppress("UNCHECKED_CAST")
    fun check(response: Any?) = ErrorResponseHandler().buildResult(response as Q_2<out Any>?)

    suspend fun showError(activity: android.app.Activity, state: Enum<*>?, message: String) =
        ErrorResponseHandler().handleAuthErrorInActivity(activity, state, message)
}
