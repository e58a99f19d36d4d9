// Stand-in for FCM's NotificationParams (com.google.firebase.messaging.NotificationParams): reads
// the "gcm.n.*" keys of a push message payload.
package notifications;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

public final class NotificationParams {
    private final Bundle data;

    public NotificationParams(Bundle data) {
        this.data = new Bundle(data);
    }

    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"))
                || data.getString("gcm.n.title") != null || data.getString("gcm.n.body") != null;
    }

    public String getString(String key) {
        Object value = data.get(key);
        if (value == null) value = data.get(key.replace("gcm.n.", "gcm.notification."));
        return value == null ? null : String.valueOf(value);
    }

    public Integer getInteger(String key) {
        String value = getString(key);
        if (value == null || value.isEmpty()) return null;
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public String getLocalizationResourceKey(String key) {
        return getString(key + "_loc_key");
    }

    public Object[] getLocalizationArgs(String key) {
        String value = getString(key + "_loc_args");
        if (value == null || value.isEmpty()) return null;
        try {
            JSONArray array = new JSONArray(value);
            Object[] args = new Object[array.length()];
            for (int i = 0; i < args.length; i++) args[i] = array.opt(i);
            return args;
        } catch (JSONException e) {
            return null;
        }
    }

    public long[] getVibrateTimings() {
        // Always null in this stub, unlike FCM, which parses the gcm.n.vibrate_timings JSON array.
        return null;
    }

    public int[] getLightSettings() {
        // Always null in this stub, unlike FCM, which parses the gcm.n.light_settings JSON array.
        return null;
    }

    public Long getEventTime() {
        String value = getString("gcm.n.event_time");
        if (value == null || value.isEmpty()) return null;
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
