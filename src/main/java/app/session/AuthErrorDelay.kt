package app.session

import kotlinx.coroutines.delay

/** The pause before an auth error leads back to the login screen. */
object AuthErrorDelay {
    suspend fun wait() = delay(1000L)
}
