package app.auth

/** The status ErrorResponseHandler gives a response: the app's ApiStatus under this name. */
typealias ErrorType = ApiStatus
