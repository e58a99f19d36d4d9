package app.auth

import java.io.IOException
import java.util.Date

/**
 * The token holder under this package's name: the token and its expiry are kept equal to those of
 * app.api.ApiCaller (the one real holder), and the calls go to it.
 */
object ApiCaller : ApiClient {
    @JvmField var token: String = ""
    @JvmField var tokenExpiry: Date = Date(0)

    fun <T> execute(call: S8.e_2<T>, retry: Any?): S8.Q_2<T> = app.api.ApiCaller.execute(call, retry)

    fun refreshToken(reason: RefreshReason?) = app.api.ApiCaller.refreshToken(reason)

    override fun checkAuth(): Pair<AuthError, String> {
        val result = try {
            app.api.ApiCaller.check()
        } catch (e: IOException) {
            return Pair(AuthError.REQUIRES_LOGIN, "")
        }
        if (result.first) return Pair(AuthError.SUCCESS, "")
        val code = result.second ?: ""
        return Pair(if (code in AUTH_CODES) AuthError.ERROR else AuthError.AUTH_ERROR, code)
    }

    /** [checkAuth] as the Java callers take it: (AuthError, error code, null) in the files' Triple. */
    fun checkLogin(): T7.g_2 {
        val (error, code) = checkAuth()
        return T7.g_2(error, code, null)
    }

    /** The codes ErrorResponseHandler treats as authentication errors. */
    private val AUTH_CODES = setOf("MPRS1274E", "MPRS1280E", "MPRS1860E", "MPRS1864E", "MPRS1867E", "MPRS1870E", "MPRS1894E")
}
