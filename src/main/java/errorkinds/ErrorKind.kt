package errorkinds

/** The auth error kinds, under the name the label picker uses. */
typealias ErrorKind = app.auth.AuthError
