package app.auth

/** What [ErrorResponseHandler.toResult] gives: a call's [ApiStatus], error code and message. */
class ErrorResult(status: ApiStatus, code: String, message: String) : ResponseInfo(status, code, message)
