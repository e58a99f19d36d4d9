package dalvoza

import app.session.AuthError

/** What the splash's checks (TaggedHolder.checkAppStatus, checkPurchaseRetry, checkSplashStart) report to. */
interface SplashView {
    /** The purchase check's outcome: null error = nothing to retry, go on with the start checks. */
    fun showError(error: AuthError?, code: String)

    /** Decides the first screen and opens it. */
    suspend fun checkLaunch()
}
