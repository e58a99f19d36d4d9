package app.synorio

import app.auth.ApiStatus
import com.google.android.gms.internal.measurement.D_2
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Ref

/**
 * Returns the file for fileId and releases one permit that the caller took for it.
 */
internal suspend fun fetchFile(
    repository: D_2,
    fileId: String,
    mutex: Mutex,
    semaphore: Semaphore,
    authError: Ref.BooleanRef
): SynoRioFile {
    val result = repository.q(fileId)
    val fileResponse = result.first
    val status = result.second
    mutex.withLock {
        // A finished fetch whose status was AUTH sets the flag; later fetches do not clear it.
        if (status == ApiStatus.AUTH) authError.element = true
    }
    semaphore.release()
    return SynoRioFile(fileId, fileResponse)
}
