package app.auth

/** [auth.ApiResult] under the name the folder search results use. */
open class ResponseInfo(status: ApiStatus, code: String, message: String) : auth.ApiResult(status, code, message)
