/*
 * Builds push messages by hand, hands them straight to
 * CustomFirebaseMessagingService.onMessageReceived, and checks what was posted to the
 * application's NotificationManager through its Robolectric shadow. Each test sets up its own
 * service instance with Robolectric.setupService, and the notifications() helper reads the shadow
 * again at each check, so its counts cover every notification posted so far in that test.
 */
package jp.co.ralsanor.mypocket.cloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import common.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Push (J12): a notification message delivered to CustomFirebaseMessagingService is shown as a
 * notification with its title and body on the push channel (the one the application created at its
 * start); a data-only message shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * Looks the NotificationManager up on the test application at each call and wraps it in its
     * shadow, so size() and getAllNotifications() reflect every post made before the call.
     */
    private ShadowNotificationManager notifications() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void notificationMessageShowsItsTitleAndBody() {
        CustomFirebaseMessagingService service = Robolectric.setupService(CustomFirebaseMessagingService.class);
        // The bundle holds the keys the service reads from a delivered message, with the title and
        // body under their own keys; they must come back as the notification's title and text
        // extras.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Maintenance");
        bundle.putString("gcm.n.body", "Tonight from 2 to 4");
        service.onMessageReceived(new RemoteMessage(bundle));

        assertEquals(1, notifications().size());
        Notification shown = notifications().getAllNotifications().get(0);
        assertEquals("Maintenance", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tonight from 2 to 4", shown.extras.getString(Notification.EXTRA_TEXT));
        // The channel must be the application's push channel, compared by id against the
        // NotificationChannels entry.
        assertEquals(notification.NotificationChannels.PUSH.getId(), shown.getChannelId());
        // No channel beyond those the application made.
        assertEquals(notification.NotificationChannels.getEntries().size(), notifications().getNotificationChannels().size());
    }

    @Test
    public void untaggedMessagesStandApartTaggedOnesReplaceTheirTag() {
        CustomFirebaseMessagingService service = Robolectric.setupService(CustomFirebaseMessagingService.class);
        // Four messages are sent, two without a tag and two tagged "news". The expected count is
        // 3: each untagged message stays as its own notification (2), and the second "news" one
        // replaces the first (1).
        for (String tag : new String[] {null, null, "news", "news"}) {
            Bundle bundle = new Bundle();
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", "Title");
            bundle.putString("gcm.n.body", "Body");
            bundle.putString("gcm.n.tag", tag);
            service.onMessageReceived(new RemoteMessage(bundle));
        }
        assertEquals(3, notifications().size());
    }

    @Test
    public void dataOnlyMessageShowsNothing() {
        CustomFirebaseMessagingService service = Robolectric.setupService(CustomFirebaseMessagingService.class);
        Bundle bundle = new Bundle();
        // Only a custom data key, with no title or body keys, so the service gets a data-only
        // message and must post nothing.
        bundle.putString("news_id", "42");
        service.onMessageReceived(new RemoteMessage(bundle));

        assertEquals(0, notifications().size());
    }
}
