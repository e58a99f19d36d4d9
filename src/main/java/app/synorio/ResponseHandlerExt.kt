package app.synorio

/** Kotlin callers' form of [ResponseHandler.handleResponse]: implementers finish without suspending, so no continuation is passed on. */
internal fun ResponseHandler.handleResponse(flags: Int): Any? = handleResponse(flags, null)
