package backup2

import kotlinx.coroutines.CoroutineScope

class ResetBackupCoroutine(private val owner: SynoRioListFragment) : suspend (CoroutineScope) -> Unit {
    /** The form ResultEventHandler builds it in, as a launch body; the completion goes unused. */
    constructor(owner: SynoRioListFragment, completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Only resets presenter user state. No view is updated here.
        owner.presenter.resetUserState()
    }
}
