package deletion

import kotlin.coroutines.Continuation

/** The continuation the delete screen's dialog wait resumes: the caller's own, passed through. */
class ConfirmationContinuation(private val caller: Continuation<Any?>) : Continuation<Any?> by caller
