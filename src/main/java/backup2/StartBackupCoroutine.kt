/*
 * Runs the presenter's download for one media type, passing the files to fetch, the keys to
 * delete, and a destination repository built from the fragment's context.
 */
package backup2

import app.cloud.api.MediaType
import app.media.local.NetworkGate as MediaDestinationRepositoryImpl
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile

class StartBackupCoroutine(
    private val owner: SynoRioListFragment,
    private val mediaType: MediaType,
    private val downloadKeys: List<SynoRioFile>,
    private val deleteKeys: Set<String>
) :
    suspend () -> Unit {

    override suspend operator fun invoke() {
        // requireContext throws if the fragment is detached when this runs.
        owner.presenter.runDownload(mediaType, downloadKeys, deleteKeys, MediaDestinationRepositoryImpl(owner.requireContext()), owner.requireContext())
    }
}
