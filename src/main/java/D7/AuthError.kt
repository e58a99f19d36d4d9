package D7

/** The auth-check result app.auth.AuthError, under the name LabelSynoRioActivity imports. */
typealias AuthError = app.auth.AuthError
