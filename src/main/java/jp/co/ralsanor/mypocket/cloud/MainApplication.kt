/*
 * Sets up app-wide state once at process start: an encrypted Realm database, analytics user
 * properties mirrored from backup settings, a messaging token request and notification channels.
 * The Realm key lives Base64-encoded in encrypted preferences, and a database under the old file
 * name and key is copied to the new name and key once. Realm must be initialised before any
 * configuration is built or opened, and the default configuration must be set before the reset
 * check opens it. The companion exposes the instance so code outside a Context can reach the
 * application context.
 */
package jp.co.ralsanor.mypocket.cloud

import analytics.AnalyticsManager
import analytics.UserProperty
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.firebase.messaging.FirebaseMessaging
import common.SettingPreferences
import app.storage.RealmConfigFactory
import io.realm.Realm
import io.realm.exceptions.RealmFileException
import java.io.File
import java.security.SecureRandom
import notification.NotificationChannels

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Companion.instance = this

        // realmの初期化
        Realm.init(this)
        // Creates the AES-256-GCM master key in the Android Keystore on first run and reuses it
        // afterwards; the encrypted preferences below depend on it.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val preferencesName = packageName + "_encrypted_preferences"
        val preferences = EncryptedSharedPreferences.create(
            preferencesName,
            masterKeyAlias,
            this,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // A null result means first launch or cleared data, so a fresh key is generated and
        // stored.
        val storedKey = preferences.getString("realm_encryption_key", null)
        val encryptionKey: ByteArray
        if (storedKey != null) {
            // DEFAULT decoding also accepts the unwrapped NO_WRAP text written below.
            encryptionKey = Base64.decode(storedKey, Base64.DEFAULT)
        } else {
            // Realm requires an encryption key of exactly 64 bytes.
            encryptionKey = ByteArray(64)
            SecureRandom().nextBytes(encryptionKey)
            val editor = preferences.edit()
            editor.putString("realm_encryption_key", Base64.encodeToString(encryptionKey, Base64.NO_WRAP))
            editor.apply()
        }
        val oldConfig = RealmConfigFactory.createConfig("default.realm", RealmConfigFactory.keyBytes)
        val newConfig = RealmConfigFactory.createConfig("default2.realm", encryptionKey)

        // 移行
        val oldFile = File(oldConfig.path)
        val newFile = File(newConfig.path)
        // Migration runs only while the old file exists and the new one does not, so it happens at
        // most once per install.
        if (oldFile.exists() && !newFile.exists()) {
            val realm = Realm.getInstance(oldConfig)
            realm.writeEncryptedCopyTo(newFile, encryptionKey)
            realm.close()
            // The old database is removed only after the encrypted copy has been written.
            Realm.deleteRealm(oldConfig)
        }
        encryptionKey.fill(0)
        Realm.setDefaultConfiguration(newConfig)

        // リセット
        try {
            // Opening and closing the default instance checks that the file can be opened with the
            // current key before any other code uses it.
            Realm.getDefaultInstance().close()
        } catch (e: RealmFileException) {
            // Only ACCESS_ERROR triggers recovery; every other kind of failure propagates and
            // stops startup.
            if (e.kind != RealmFileException.Kind.ACCESS_ERROR) {
                throw e
            }
            E4.d_2.a().b(e)
            AnalyticsManager.tracker.logEvent("recreate_realm", null)
            // The unreadable database is deleted and a new empty one is created under the same
            // configuration, so its data is lost.
            Realm.deleteRealm(newConfig)
            Realm.getDefaultInstance().close()
        }

        // Copies each backup switch into an analytics user property; when nothing is saved, the
        // defaults are true for photo and auto backup and false for movie backup.
        SettingPreferences.run {
            putBoolean(
                UserProperty.MOBILE_BACKUP_ALLOW,
                allowMobileBackup
            )
            putBoolean(
                UserProperty.PHOTO_BACKUP_ALLOW,
                photoPreferences.getBoolean("allowPhotoBackup", true)
            )
            putBoolean(
                UserProperty.MOVIE_BACKUP_ALLOW,
                moviePreferences.getBoolean("allowMovieBackup", false)
            )
            putBoolean(
                UserProperty.AUTO_BACKUP_ALLOW,
                sharedPref.getBoolean("allowAutoBackup", true)
            )
        }

        // Asks for the messaging token; the empty listener ignores the result.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { }

        // 通知の設定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            NotificationChannels.all.forEach {
                val name = getString(it.nameResId)
                // it.version is passed as the channel's importance argument.
                notificationManager.createNotificationChannel(NotificationChannel(it.id, name, it.version))
            }
        }
    }

    companion object {
        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MainApplication

        @JvmStatic fun getAppContext(): Context = instance.applicationContext
        @JvmStatic fun appContext(): Context = instance.applicationContext
    }
}
