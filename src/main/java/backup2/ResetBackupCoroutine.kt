package backup2

class ResetBackupCoroutine(private val owner: SynoRioListFragment) {
    suspend operator fun invoke() {
        // Only resets presenter user state. No view is updated here.
        owner.presenter.resetUserState()
    }
}
