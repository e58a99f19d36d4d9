package usersettings

import apiclient.ApiResponse
import app.auth.ApiStatus
import jp.co.ralsanor.mypocket.cloud.entities.response.ErrorResponseData
import validation.AnalyzedResult

/** The default handlers: the error codes of an expired or refused login are AUTH, other errors SERVER. */
object ResponseHandlers {
    private val AUTH_CODES = setOf("MPRS1274E", "MPRS1280E", "MPRS1860E", "MPRS1864E", "MPRS1867E", "MPRS1870E", "MPRS1894E")

    val onSuccess: (ApiResponse) -> AnalyzedResult = { Triple(ApiStatus.SUCCESS, null, null) }

    val onError: (ApiResponse, ErrorResponseData?) -> AnalyzedResult = { response, data ->
        val code = data?.error?.code
        val status = if (code in AUTH_CODES || (code == null && response.raw.code() == 401)) ApiStatus.AUTH else ApiStatus.SERVER
        Triple(status, data?.error?.message, code)
    }

    val onException: () -> AnalyzedResult = { Triple(ApiStatus.NETWORK, null, null) }
}
