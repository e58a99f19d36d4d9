// Stand-in for com.google.firebase.messaging.FirebaseMessagingService. No FCM connection exists:
// a run or a test delivers a message by calling onMessageReceived on the service (or
// deliver(service, data), which wraps a data bundle in a RemoteMessage), and a new token by
// onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import common.RemoteMessage;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Delivers a push message whose payload (e.g. "gcm.n.title", "gcm.n.body") is in data. */
    public static void deliver(FirebaseMessagingService service, Bundle data) {
        service.onMessageReceived(new RemoteMessage(data));
    }
}
