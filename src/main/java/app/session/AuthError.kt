package app.session

/** Why the login screen is opened again; the name goes into its AUTHERROR extra. */
enum class AuthError {
    SUCCESS,
    NETWORK_ERROR,
    AUTH_ERROR,
}
