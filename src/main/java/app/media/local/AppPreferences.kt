package app.media.local

import android.content.SharedPreferences

/** The app's default preferences (allowAutoBackup, allowMobileBackup, ...). */
object AppPreferences {
    val prefs: SharedPreferences get() = MediaBackupSettings.sharedPref
}
