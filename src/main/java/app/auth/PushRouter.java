/*
 * Posts one notification per call on the channel of its kind, creating that channel first on
 * Android O and later when it does not exist yet. A tap opens the app's launch activity. The
 * notification is posted under the tag: tagged messages reuse a fixed id, so they overwrite the
 * previous notification with that tag, while untagged messages take a fresh id from a shared
 * counter.
 */
package app.auth;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.core.app.NotificationCompat;

import jp.co.ralsanor.mypocket.cloud.R;

/**
 * Posts a notification on its kind's channel; a tap opens the app. A tagged message replaces the
 * last one of its tag; each untagged message stands as a notification of its own.
 */
public final class PushRouter {
    /**
     * Seeded with the current time in seconds and raised by one for each untagged post, so
     * untagged notifications within a process never share an id.
     */
    private static final AtomicInteger untaggedIds = new AtomicInteger((int) (System.currentTimeMillis() / 1000));

    private PushRouter() {}

    public static void showNotification(Context context, PushSource source, PushKind kind, String title, String body, String tag) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels only exist from Android O; below that the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(kind.channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(kind.channelId, context.getString(R.string.notification_channel_push), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, kind.channelId)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true);
        // The launch intent can be null when the package has no launcher activity; the
        // notification is then posted without a tap action.
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // For a tagged message the id is the source's ordinal (0 for PUSH), so the pair (tag, id)
        // repeats and replaces the earlier notification.
        manager.notify(tag, tag == null ? untaggedIds.incrementAndGet() : source.ordinal(), builder.build());
    }
}
