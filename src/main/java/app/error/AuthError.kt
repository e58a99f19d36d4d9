package app.error

/** The auth-check result app.auth.AuthError, under the name RelabelPresenter imports. */
typealias AuthError = app.auth.AuthError
