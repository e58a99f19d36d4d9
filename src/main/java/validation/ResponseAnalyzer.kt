package validation

import apiclient.ApiResponse
import app.auth.ApiStatus
import app.auth.ResponseDeserializer
import jp.co.ralsanor.mypocket.cloud.entities.response.ErrorResponseData
import json.JsonMapperBuilder

/** What a result carries: its status, the message to show and the server's error code. */
typealias AnalyzedResult = Triple<ApiStatus, String?, String?>

/**
 * Sorts a user-API response: none (network failure) → [onException]; a success → [onSuccess]; an
 * error response → [onError] with its parsed error body (null when unreadable).
 */
class ResponseAnalyzer {
    fun analyze(
        response: ApiResponse?,
        onSuccess: (ApiResponse) -> AnalyzedResult,
        onError: (ApiResponse, ErrorResponseData?) -> AnalyzedResult,
        onException: () -> AnalyzedResult
    ): AnalyzedResult {
        if (response == null) return onException()
        if (response.raw.c()) return onSuccess(response)
        val data = try {
            val mapper = JsonMapperBuilder().registerTypeAdapter(ErrorResponseData::class.java, ResponseDeserializer(0)).create()
            mapper.parse(ErrorResponseData::class.java, response.errorBody?.string()) as ErrorResponseData?
        } catch (e: RuntimeException) {
            null
        }
        return onError(response, data)
    }
}
