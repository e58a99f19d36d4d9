package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for blocking I/O (network and file work). */
val IoDispatcher: CoroutineDispatcher get() = Dispatchers.IO
