package backup2

import app.cloud.api.MediaType
import app.repository.MediaDestinationRepositoryImpl

class StartBackupCoroutine(
    private val owner: SynoRioListFragment,
    private val mediaType: MediaType,
    private val downloadKeys: List<Pair<String, MediaType>>,
    private val deleteKeys: Set<Pair<String, MediaType>>
) :
    suspend () -> Unit {

    override suspend operator fun invoke() {
        // A new repository is built on each run. requireContext throws if the fragment is detached
        // by then.
        owner.presenter.runDownload(mediaType, downloadKeys, deleteKeys, MediaDestinationRepositoryImpl(owner.requireContext()), owner.requireContext())
    }
}
