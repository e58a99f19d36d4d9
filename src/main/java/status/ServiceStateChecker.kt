package status

import api.ApiResultHandler
import app.api.AuthRepository
import app.auth.ApiStatus
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks that the service can be used before a contact restore: the user info call answers
 * (available), fails (unavailable) or rejects the login (auth error). A success is trusted for
 * [CHECK_INTERVAL_MS], so the next restore within that time skips the check.
 */
object ServiceStateChecker {
    const val CHECK_INTERVAL_MS = 60 * 60 * 1000L

    /** The check runs only once this date has passed. */
    @JvmField
    var nextCheckDate: Date = Date(0)

    suspend fun check(): Pair<ServiceState, String> {
        val response = withContext(Dispatchers.IO) {
            try {
                AuthRepository.fetchUserInfo()
            } catch (e: IOException) {
                null
            }
        }
        val (status, message) = ApiResultHandler().check(response)
        return when (status) {
            ApiStatus.SUCCESS -> {
                nextCheckDate = Date(System.currentTimeMillis() + CHECK_INTERVAL_MS)
                Pair(ServiceState.AVAILABLE, "")
            }
            ApiStatus.AUTH -> Pair(ServiceState.AUTH_ERROR, message)
            else -> Pair(ServiceState.UNAVAILABLE, message)
        }
    }
}
