package app.session

/** The signed-in session the category requests run under; the token itself is held by ApiCaller. */
object CloudSession
