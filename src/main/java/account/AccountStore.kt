package account

/** The signed-in account as the preview hands it to its presenter (the token lives in app.api.ApiCaller). */
object AccountStore
