package app.api

import app.cloud.ApiTask
import app.cloud.api.CloudApi
import app.storage.InsertItemTransaction
import io.realm.Realm
import jp.co.ralsanor.mypocket.cloud.entities.request.SignUpRequestData
import jp.co.ralsanor.mypocket.cloud.entities.response.SignUpResponseData
import jp.co.ralsanor.mypocket.cloud.entities.response.TokenResponseData
import jp.co.ralsanor.mypocket.cloud.entities.response.UserInfoGetResponseData
import model.UserIdRecord

/**
 * The login calls of the login screen. Credentials and token go to [ApiCaller], the one token
 * holder; [authToken] is its token under this name.
 */
object AuthRepository {
    /** The token, kept equal to ApiCaller.token. */
    @JvmField var authToken: String = ""
    /** The account's apply ID (cocoaid), as the analytics user tag. */
    @JvmField var tag: String = ""

    /** U5: token for [username] with [usernameType] ("1" login ID, "0" apply ID or mail). */
    fun requestToken(username: String, password: String, usernameType: String): S8.Q_2<TokenResponseData> {
        ApiCaller.storeCredentials(username, password, usernameType)
        return CloudApi.userApi().getToken(ApiTask.wsse(username, password), usernameType).g()
    }

    /** U5 mode "2": the app token for the stored credentials (lets an account without login ID sign up). */
    fun token(): S8.Q_2<TokenResponseData> =
        CloudApi.userApi().getToken(ApiTask.wsse(ApiCaller.loginId, ApiCaller.password), "2").g()

    /** U1: registers [candidateId] as login ID of the account [username] with the app [token]. */
    fun verifyCode(candidateId: String, username: String, password: String, token: String): S8.Q_2<SignUpResponseData> =
        CloudApi.userApi().createContract("Bearer $token", ApiTask.ACCESS_KEY,
            SignUpRequestData(candidateId, username, password)).g()

    /** U4 with the stored token. */
    fun fetchUserInfo(): S8.Q_2<UserInfoGetResponseData> = ApiTask.createRequest(ApiCaller.token).g()

    /**
     * Takes the account's IDs from the user info: the login ID becomes the credential that later
     * token refreshes use (mode "1"), the apply ID the tag.
     */
    fun verify(cocoaid: String?, mycocoaid: String?, password: String, usernameType: String) {
        tag = cocoaid ?: ""
        if (!mycocoaid.isNullOrEmpty()) ApiCaller.storeCredentials(mycocoaid, password, "1")
        else ApiCaller.storeCredentials(ApiCaller.loginId, password, usernameType)
        save()
    }

    /**
     * Keeps the held login for the next start: one UserIdRecord in the app's encrypted Realm (the
     * apply ID, the login the token renewal uses, the password as name, the username type).
     */
    fun save() = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
            it.delete(UserIdRecord::class.java)
            InsertItemTransaction(tag, ApiCaller.loginId, ApiCaller.password, ApiCaller.usernameType).c(it)
        }
    }

    /** Reads the stored login into ApiCaller when it holds none (a new process); whether there is a login. */
    fun restore(): Boolean {
        if (ApiCaller.loginId.isEmpty()) Realm.getDefaultInstance().use { realm ->
            realm.where(UserIdRecord::class.java).findFirst()?.let {
                tag = it.cocoaid ?: ""
                ApiCaller.storeCredentials(it.mycocoaid, it.name ?: "", it.usernameType ?: "1")
            }
        }
        return ApiCaller.loginId.isNotEmpty() && ApiCaller.password.isNotEmpty()
    }

    /** Log out: drops the stored login, the held credentials and the token. */
    fun forget() {
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.delete(UserIdRecord::class.java) } }
        ApiCaller.clear()
        tag = ""
    }

}
