package auth

import app.auth.AuthError

/** The token check (app.auth.ApiCaller.checkAuth) under the name the backup uses. */
object LoginChecker {
    fun check(): Pair<AuthError, String> = app.auth.ApiCaller.checkAuth()
}
