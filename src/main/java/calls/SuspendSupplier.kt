package calls

import app.api.AuthRepository
import java.io.IOException

/**
 * A server call the settings presenter runs on IO (kind 14: the user info). Null when the call
 * fails to reach the server.
 */
class SuspendSupplier(private val kind: Int) {
    fun invoke(): S8.Q_2<*>? = try {
        AuthRepository.fetchUserInfo()
    } catch (e: IOException) {
        null
    }
}
