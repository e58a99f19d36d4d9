package app.api

import app.auth.RefreshReason
import app.cloud.ApiTask
import app.cloud.api.CloudApi
import java.util.Date
import jp.co.ralsanor.mypocket.cloud.entities.response.TokenResponseData

/**
 * The app's token holder and call runner: the one place that holds the access token, its expiry
 * and the credentials it was obtained with. The other names the files use for it (auth.AuthState,
 * auth.AuthStore, auth.ApiCaller, api.ApiCaller, config.ApiCaller, network.ApiCaller,
 * app.auth.ApiCaller, app.cloud.client.ApiCaller, AuthRepository.authToken) are thin classes whose
 * token fields [storeToken] keeps equal to [token].
 *
 * [execute] runs a call; when the token has expired it first gets a new one and runs the call's
 * retry factory (which builds the same request with the then-current token) instead, and when the
 * server answers 401 it gets a new token and replays the call the same way.
 */
object ApiCaller {
    /** The access token; "" until login. */
    @JvmField var token: String = ""
    /** The same token, under the name some callers pass it by. */
    @JvmField var baseUrl: String = ""
    /** When the token is taken as expired (set on each new token). */
    @JvmField var tokenExpiry: Date = Date(0)
    /** This runner, under the name some callers use. */
    @JvmField val caller: ApiCaller = this

    /** The app keeps a token 20 minutes before asking for a new one. */
    const val TOKEN_LIFETIME_MS = 20 * 60 * 1000L

    var sessionFlag: Boolean = false
    /** The login ID (or mail address) and password the token was obtained with, and the mode. */
    var loginId: String = ""
    var password: String = ""
    var usernameType: String = "1"

    fun getToken(): String = token

    /** Stores a new access token under every name the app reads it by. */
    fun storeToken(newToken: String) {
        token = newToken
        baseUrl = newToken
        tokenExpiry = Date(System.currentTimeMillis() + TOKEN_LIFETIME_MS)
        app.auth.ApiCaller.token = newToken
        app.auth.ApiCaller.tokenExpiry = tokenExpiry
        auth.AuthState.accessToken = newToken
        auth.AuthStore.accessToken = newToken
        auth.ApiCaller.accessToken = newToken
        api.ApiCaller.accessToken = newToken
        config.ApiCaller.endpoint = newToken
        network.ApiCaller.url = newToken
        app.cloud.client.ApiCaller.accessToken = newToken
        AuthRepository.authToken = newToken
    }

    /** Remembers the credentials that [refreshToken] logs in with again. */
    fun storeCredentials(loginId: String, password: String, usernameType: String) {
        this.loginId = loginId
        this.password = password
        this.usernameType = usernameType
    }

    /** Forgets the token and credentials (logout). */
    fun clear() {
        storeCredentials("", "", "1")
        storeToken("")
        tokenExpiry = Date(0)
        app.auth.ApiCaller.tokenExpiry = tokenExpiry
    }

    /** Logs in again with the stored credentials (U5) and stores the new token on success. */
    fun refreshToken(reason: RefreshReason?): S8.Q_2<TokenResponseData> {
        AuthRepository.restore()
        val response = CloudApi.userApi().getToken(ApiTask.wsse(loginId, password), usernameType).g()
        val body = response.b
        if (response.a.c() && body != null && body.token != null) storeToken(body.token)
        return response
    }

    /**
     * Runs [call]; [retry] builds and runs the same request again with the current token (a
     * Function0 of the files: `e8.a` with `a()`, or Kotlin's `invoke()`).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> execute(call: S8.e_2<T>, retry: Any?): S8.Q_2<T> {
        if (retry != null && AuthRepository.restore() && tokenExpiry.before(Date())) {
            if (refreshToken(RefreshReason.DEFAULT).a.c()) return replay(retry) as S8.Q_2<T>
        }
        val response = call.g()
        if (retry != null && loginId.isNotEmpty() && response.a.code() == 401) {
            if (refreshToken(RefreshReason.DEFAULT).a.c()) return replay(retry) as S8.Q_2<T>
        }
        return response
    }

    private fun replay(retry: Any): Any? =
        if (retry is Function0<*>) retry.invoke() else retry.javaClass.getMethod("a").invoke(retry)

    /**
     * Checks the stored token with the user info call (U4): (true, "") when it works, else
     * (false, the server's error code, "" when none).
     */
    fun check(): Pair<Boolean, String?> {
        val response = ApiTask.createRequest(token).g()
        if (response.a.c()) return Pair(true, "")
        return Pair(false, ApiTask.errorCode(response))
    }
}
