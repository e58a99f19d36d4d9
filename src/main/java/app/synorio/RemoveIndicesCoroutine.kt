package app.synorio

import app.cloud.SynoRioUpdater
import kotlinx.coroutines.sync.withLock

class RemoveIndicesCoroutine(
    private val owner: PhotoPageLoader,
    private val indices: IntArray,
) {
    suspend operator fun invoke() {
        with(owner) {
            fileMutex.withLock {
                // Indices are applied in order against the shrinking list; for example, [1, 2] on
                // [a, b, c, d] removes b and then d, and out-of-range indices are ignored.
                for (id in indices) {
                    if (id in files.indices)
                        files.removeAt(id)
                }
                // Date boundaries are recomputed for every remaining entry, only when cacheSource
                // is set.
                for (i in 0 until files.size) {
                    if (cacheSource != null) {
                        SynoRioUpdater.markDateBoundaries(i, files)
                    }
                }

            }
        }
    }
}
