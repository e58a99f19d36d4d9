package app.storage

import io.realm.Realm
import io.realm.Sort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import model.BackupRecord

/**
 * The backup records' reader under the name its Java state machines give it (SuspendStateA is
 * [fetchRecord]'s, SuspendStateB [loadRecords]'). Reads go to Realm on IO, one at a time.
 */
class ZoomableImage {
    private val mutex = Mutex()
    private val semaphore = Semaphore(1)

    /** The latest record (by backupDate) of [userId] for [key]; a null argument matches any. */
    suspend fun fetchRecord(userId: String?, key: String?): BackupRecord? = mutex.withLock {
        withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                var query = realm.where(BackupRecord::class.java)
                if (userId != null) query = query.equalTo("userId", userId)
                if (key != null) query = query.equalTo("key", key)
                query.sort("backupDate", Sort.DESCENDING).findFirst()?.let { realm.copyFromRealm(it) }
            }
        }
    }

    /** All backup records, latest first. */
    suspend fun loadRecords(): List<BackupRecord> = semaphore.withPermit {
        withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.copyFromRealm(realm.where(BackupRecord::class.java).sort("backupDate", Sort.DESCENDING).findAll())
            }
        }
    }
}
