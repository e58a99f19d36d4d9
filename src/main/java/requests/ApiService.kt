package requests

import app.api.ApiCaller
import app.api.AuthRepository
import app.cloud.ApiTask
import app.cloud.api.CloudApi
import java.util.UUID
import jp.co.ralsanor.mypocket.cloud.entities.request.LoginIdChangingRequestData
import jp.co.ralsanor.mypocket.cloud.entities.request.MailAddressChangingRequestData
import jp.co.ralsanor.mypocket.cloud.entities.request.PasswardChangingRequestData
import jp.co.ralsanor.mypocket.cloud.entities.response.GetApplyInfoResponseData
import jp.co.ralsanor.mypocket.cloud.entities.response.TokenResponseData
import jp.co.ralsanor.mypocket.cloud.entities.response.UserInfoPutResponseData

/**
 * The user API calls of the settings and sign-up screens (U3, U5 mode "2", U6-8), run through the
 * token holder app.api.ApiCaller. The int of the constructor is the kind the callers give.
 */
class ApiService(val kind: Int) {
    /** U5 mode "2": an app token for the stored credentials, or for a new device ID without any. */
    fun requestToken(): S8.Q_2<TokenResponseData> {
        val user = ApiCaller.loginId.ifEmpty { UUID.randomUUID().toString() }
        return CloudApi.userApi().getToken(ApiTask.wsse(user, ApiCaller.password), "2").g()
    }

    /** U3 mode "2": whether [value] is free as login ID. */
    fun getApplyInfo(value: String, token: String): S8.Q_2<GetApplyInfoResponseData> =
        ApiTask.executeAuthRequest(value, token, "2")

    /** U3 mode "1": whether [mail] can be registered. */
    fun checkMailAddress(mail: String, token: String): S8.Q_2<GetApplyInfoResponseData> =
        ApiTask.executeAuthRequest(mail, token, "1")

    /** U8. */
    fun changeMailAddress(mailAddress: String): S8.Q_2<UserInfoPutResponseData> {
        val body = MailAddressChangingRequestData(mailAddress)
        return ApiCaller.execute(
            CloudApi.userApi().changeMailAddress(bearer(), ApiTask.ACCESS_KEY, body),
            { CloudApi.userApi().changeMailAddress(bearer(), ApiTask.ACCESS_KEY, body).g() })
    }

    /** U7; the held and stored password follow the change, so later token refreshes keep working. */
    fun changePassword(newPassword: String): S8.Q_2<UserInfoPutResponseData> {
        val body = PasswardChangingRequestData(ApiCaller.password, newPassword)
        val response = ApiCaller.execute(
            CloudApi.userApi().changePassword(bearer(), ApiTask.ACCESS_KEY, body),
            { CloudApi.userApi().changePassword(bearer(), ApiTask.ACCESS_KEY, body).g() })
        if (response.a.c()) {
            ApiCaller.password = newPassword
            AuthRepository.save()
        }
        return response
    }

    /** U6; the held and stored login ID follow the change when the token was obtained with it. */
    fun changeLoginId(currentLoginId: String?, newLoginId: String): S8.Q_2<UserInfoPutResponseData> {
        val body = LoginIdChangingRequestData(newLoginId)
        val response = ApiCaller.execute(
            CloudApi.userApi().changeLoginId(bearer(), ApiTask.ACCESS_KEY, body),
            { CloudApi.userApi().changeLoginId(bearer(), ApiTask.ACCESS_KEY, body).g() })
        if (response.a.c() && ApiCaller.usernameType == "1" &&
            (currentLoginId == null || currentLoginId == ApiCaller.loginId)) {
            ApiCaller.loginId = newLoginId
            AuthRepository.save()
        }
        return response
    }

    private fun bearer() = "Bearer " + ApiCaller.token
}
