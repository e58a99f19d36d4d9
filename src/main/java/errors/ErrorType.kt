package errors

/** The auth error kinds, as some files name them. */
typealias ErrorType = app.auth.AuthError
