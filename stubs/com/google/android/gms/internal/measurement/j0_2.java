// Stand-in for the Firebase Analytics measurement client (the object behind FirebaseAnalytics,
// short name j0_2). Nothing is sent anywhere: it keeps in memory what was logged, read by runs and
// tests through FirebaseAnalytics' static accessors. e(Runnable) runs a queued call (k0_2, l0_2,
// n0_2) at once; field e holds registered event listeners, a_2 is the log tag, h the remote
// service (none here).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class j0_2 {
    /** The measurement service binder; never connected in the stand-in. */
    public interface Service {
        void registerOnMeasurementEventListener(h0_2 listener) throws RemoteException;
    }

    public static final j0_2 INSTANCE = new j0_2();

    public final String a_2 = "FA";
    public final ArrayList<Object> e = new ArrayList<>();
    public final Service h = null;

    final List<Object[]> events = new ArrayList<>();
    final Map<String, String> userProperties = new LinkedHashMap<>();
    Boolean collectionEnabled = Boolean.TRUE;
    String userId;

    private j0_2() {
    }

    public void e(Runnable call) {
        call.run();
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(new Object[]{name, params == null ? null : new Bundle(params)});
    }

    public synchronized void setUserProperty(String name, String value) {
        if (value == null) userProperties.remove(name); else userProperties.put(name, value);
    }

    public synchronized void setCollectionEnabled(Boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized List<Object[]> events() {
        return new ArrayList<>(events);
    }

    public synchronized Map<String, String> userProperties() {
        return new LinkedHashMap<>(userProperties);
    }

    public synchronized Boolean collectionEnabled() {
        return collectionEnabled;
    }

    public synchronized String userId() {
        return userId;
    }

    public synchronized void clear() {
        events.clear();
        userProperties.clear();
        collectionEnabled = Boolean.TRUE;
        userId = null;
    }
}
