package notification

import android.app.NotificationManager
import jp.co.ralsanor.mypocket.cloud.R

/** The app's notification channels (created at start): backup progress and pushed messages. */
enum class NotificationChannels(val id: String, val nameResId: Int, val version: Int) {
    BACKUP("mypocket_backup", R.string.title_media_backup_notification, NotificationManager.IMPORTANCE_LOW),
    PUSH("mypocket_push", R.string.info_message, NotificationManager.IMPORTANCE_DEFAULT);

    companion object {
        val all: List<NotificationChannels> get() = entries
    }
}
