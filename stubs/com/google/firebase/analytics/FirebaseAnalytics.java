// Stand-in for com.google.firebase.analytics.FirebaseAnalytics. Nothing leaves the process: what
// the app logs is kept in memory (the measurement client j0_2, field a) and can be read by a run
// or a test through the static accessors loggedEvents(), userProperties(),
// isCollectionEnabled(), userId(), and cleared with clearLog().
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.j0_2;

import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final j0_2 a = j0_2.INSTANCE;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.logEvent(name, params);
    }

    public void setUserProperty(String name, String value) {
        a.setUserProperty(name, value);
    }

    public void setUserId(String id) {
        a.setUserId(id);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        a.setCollectionEnabled(enabled);
    }

    /** Each logged event as {name (String), params (Bundle copy or null)}, oldest first. */
    public static List<Object[]> loggedEvents() {
        return j0_2.INSTANCE.events();
    }

    public static Map<String, String> userProperties() {
        return j0_2.INSTANCE.userProperties();
    }

    public static Boolean isCollectionEnabled() {
        return j0_2.INSTANCE.collectionEnabled();
    }

    public static String userId() {
        return j0_2.INSTANCE.userId();
    }

    public static void clearLog() {
        j0_2.INSTANCE.clear();
    }
}
