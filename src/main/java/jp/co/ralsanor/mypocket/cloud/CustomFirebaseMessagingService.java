/*
 * Turns incoming push messages into on-device notifications. When a message arrives with no parsed
 * notification but its bundle carries notification parameters, the handler reads the title, body
 * and tag into a CacheResource in its first, second and third slots. It stores that holder on the
 * message and passes the three values to PushRouter.showNotification. Messages that end up with no
 * notification are dropped without any output. onNewToken only null-checks the token and the text
 * built from it.
 */
package jp.co.ralsanor.mypocket.cloud;

import app.auth.PushKind;
import app.auth.PushRouter;
import app.auth.PushSource;

import android.net.Uri;
import android.text.TextUtils;

import checks.Intrinsics;

import com.google.firebase.messaging.FirebaseMessagingService;

import common.RemoteMessage;

import holders.CacheResource;

import notifications.NotificationParams;

public final class CustomFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        CacheResource notification;

        // Builds the notification from the message bundle when it has not been parsed yet.
        if (message.notification == null && NotificationParams.isNotification(message.bundle)) {
            CacheResource cacheResource = new CacheResource();
            NotificationParams params = new NotificationParams(message.bundle);
            cacheResource.first = params.getString("gcm.n.title");
            params.getLocalizationResourceKey("gcm.n.title");
            Object[] titleArgs = params.getLocalizationArgs("gcm.n.title");
            if (titleArgs != null) {
                String[] titleArgStrings = new String[titleArgs.length];
                for (int i = 0; i < titleArgs.length; i++) {
                    titleArgStrings[i] = String.valueOf(titleArgs[i]);
                }
            }
            cacheResource.second = params.getString("gcm.n.body");
            params.getLocalizationResourceKey("gcm.n.body");
            Object[] bodyArgs = params.getLocalizationArgs("gcm.n.body");
            if (bodyArgs != null) {
                String[] bodyArgStrings = new String[bodyArgs.length];
                for (int i = 0; i < bodyArgs.length; i++) {
                    bodyArgStrings[i] = String.valueOf(bodyArgs[i]);
                }
            }
            params.getString("gcm.n.icon");
            // The sound key gcm.n.sound2 takes precedence, and gcm.n.sound is read only when
            // sound2 is null or empty.
            if (TextUtils.isEmpty(params.getString("gcm.n.sound2"))) {
                params.getString("gcm.n.sound");
            }
            cacheResource.third = params.getString("gcm.n.tag");
            params.getString("gcm.n.color");
            params.getString("gcm.n.click_action");
            params.getString("gcm.n.android_channel_id");
            // The Android-specific link wins, and the generic gcm.n.link is read only when
            // gcm.n.link_android is null or empty. Parsing runs only for a non-empty result.
            String link = params.getString("gcm.n.link_android");
            if (TextUtils.isEmpty(link)) {
                link = params.getString("gcm.n.link");
            }
            if (!TextUtils.isEmpty(link)) {
                Uri.parse(link);
            }
            params.getString("gcm.n.image");
            params.getString("gcm.n.ticker");
            params.getInteger("gcm.n.notification_priority");
            params.getInteger("gcm.n.visibility");
            params.getInteger("gcm.n.notification_count");
            params.getBoolean("gcm.n.sticky");
            params.getBoolean("gcm.n.local_only");
            params.getBoolean("gcm.n.default_sound");
            params.getBoolean("gcm.n.default_vibrate_timings");
            params.getBoolean("gcm.n.default_light_settings");
            params.getVibrateTimings();
            params.getLightSettings();
            params.getEventTime();

            // Caching the holder on the message means a later read of message.notification sees it
            // set, so the bundle is not parsed again.
            message.notification = cacheResource;
        }
        notification = message.notification;
        // This is reached with null when the message had no preset notification and its bundle
        // failed NotificationParams.isNotification.
        if (notification == null) {
            return;
        }

        // The three slots are cast back to String in title, body, tag order, matching how they
        // were filled above.
        PushRouter.showNotification(this, PushSource.PUSH, PushKind.PUSH, (String) notification.first, (String) notification.second, (String) notification.third);
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onNewToken(String token) {
        Intrinsics.checkParameterNotNull("token", token);
        String msg = "Refreshed token: " + token;
        Intrinsics.checkParameterNotNull("msg", msg);
    }
}
