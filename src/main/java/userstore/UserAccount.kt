package userstore

import app.api.ApiCaller

/** The logged-in account's login ID, as the token holder keeps it for later logins. */
object UserAccount {
    val loginId: String
        get() = ApiCaller.loginId

    /** A changed login ID becomes the one later token requests log in with; null or empty keeps the old one. */
    fun saveLoginId(loginId: String?) {
        if (!loginId.isNullOrEmpty()) ApiCaller.loginId = loginId
    }
}
