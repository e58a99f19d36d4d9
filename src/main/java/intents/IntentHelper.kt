package intents

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import jp.co.ralsanor.mypocket.cloud.activities.TutorialActivity
import jp.co.ralsanor.mypocket.cloud.permission.BackgroundPermissionActivity
import jp.co.ralsanor.mypocket.cloud.permission.NotificationPermissionActivity

/**
 * The onboarding screen after the storage permission: the background (battery) permission screen,
 * then, after it, the notification permission screen where the system asks for it (API 33 and
 * later, not yet granted), else the tutorial. The notification screen sets permission_already_read
 * and opens the tutorial itself when it is done; without it the flag is set here.
 */
object IntentHelper {
    @JvmStatic
    fun createNextIntent(activity: Activity): Intent {
        if (activity !is BackgroundPermissionActivity) {
            return Intent(activity, BackgroundPermissionActivity::class.java)
        }
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return Intent(activity, NotificationPermissionActivity::class.java)
        }
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("permission_already_read", true).apply()
        return Intent(activity, TutorialActivity::class.java)
    }
}
