/*
 * Forwards each read and write to MediaBackupSettings. The getters re-read it on every access, so
 * changes made there show here at once, and this object holds no state of its own.
 */
package common

import analytics.UserProperty
import android.content.SharedPreferences
import app.media.local.MediaBackupSettings

/** The backup settings under the name MainApplication uses: a view of MediaBackupSettings. */
object SettingPreferences {
    val sharedPref: SharedPreferences get() = MediaBackupSettings.sharedPref
    val photoPreferences: SharedPreferences get() = MediaBackupSettings.photoSharedPref
    val moviePreferences: SharedPreferences get() = MediaBackupSettings.movieSharedPref
    val allowMobileBackup: Boolean get() = MediaBackupSettings.isMobileBackupAllowed()

    fun putBoolean(property: UserProperty, allowed: Boolean) = MediaBackupSettings.setBackupProperty(property, allowed)
}
