// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging). There is
// no FCM server here: getToken() completes at once with a fixed stand-in token, topic
// subscriptions are only remembered. Field e is the auto-init setting (X3.l_2), a_2 the app;
// g() starts the (absent) token sync.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {
    public static final String STAND_IN_TOKEN = "stand-in-fcm-token";

    private static FirebaseMessaging instance;

    public final v4.f_2 a_2;
    public final X3.l_2 e;
    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging(v4.f_2 app) {
        this.a_2 = app;
        this.e = new X3.l_2(this);
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging(v4.f_2.c());
        return instance;
    }

    public static FirebaseMessaging getInstance(FirebaseApp app) {
        return getInstance();
    }

    public Task<String> getToken() {
        return Tasks.forResult(STAND_IN_TOKEN);
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        synchronized (topics) {
            topics.remove(topic);
        }
        return Tasks.forResult(null);
    }

    public boolean isAutoInitEnabled() {
        return e.d;
    }

    /** Starts the token sync if needed; nothing to sync with here. */
    public void g() {
    }

    /** The topics subscribed to so far. */
    public Set<String> subscribedTopics() {
        synchronized (topics) {
            return new LinkedHashSet<>(topics);
        }
    }
}
