package app.scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Shim: kotlinx.coroutines' default scheduler (Dispatchers.Default) under the name the files use. */
val DefaultScheduler: CoroutineDispatcher get() = Dispatchers.Default
