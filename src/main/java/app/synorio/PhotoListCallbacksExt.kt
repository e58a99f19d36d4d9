package app.synorio

/** Kotlin callers' form of [PhotoListCallbacks.requestTag]: implementers finish without suspending, so no continuation is passed on. */
internal fun PhotoListCallbacks.requestTag(message: String): Any? = requestTag(message, null)
