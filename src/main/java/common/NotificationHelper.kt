/*
 * Builds one notification on the channel named by the category and posts it through the system
 * NotificationManager, keyed by the reason's id.
 */
package common

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/** Posts the app's plain notifications (title, text, optional tap intent). */
object NotificationHelper {
    @JvmStatic
    fun show(
        context: Context,
        category: NotificationCategory,
        reason: NotificationReason,
        title: String,
        text: String,
        intent: PendingIntent?,
    ) {
        // BigTextStyle lets a long text expand past the single collapsed line, and auto-cancel
        // clears the notification once it is tapped.
        val builder = NotificationCompat.Builder(context, category.channelId)
            .setSmallIcon(jp.co.ralsanor.mypocket.cloud.R.mipmap.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
        if (intent != null) builder.setContentIntent(intent)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting under the reason's fixed id replaces any notification still shown for that
        // reason. For example, NO_SPACE_LEFT always posts as 3.
        manager.notify(reason.notificationId, builder.build())
    }
}
