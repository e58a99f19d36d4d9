package contacts

import app.auth.ApiStatus
import app.backup.AddressBookBackups
import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity

/** The contact backups on the cloud: listing them and restoring the one the user picked. */
class ContactBackupRepository {
    private val backups = AddressBookBackups()

    /** The backup files of the address-book folder, with the lookup's status and message. */
    suspend fun fetchBackups(): Triple<List<ContactBackup>?, ApiStatus, String> = backups.listAddressBookBackups()

    /** Downloads the selected backup and writes its contacts (the restore download job). */
    suspend fun restore(activity: SelneVioActivity) {
        val pending = A8.C_2(0)
        pending.w = activity
        pending.z = activity.presenter.selectedContact
        selnevio.fetchFile(pending, activity.applicationContext)
    }
}
