package info;

import android.content.SharedPreferences;

import com.google.android.gms.internal.play_billing.E_2;

import java.util.UUID;

import v4.AppContext;

/** feedbackId: an id of this installation, made once and kept in the default preferences, sent with the feedback form. */
public final class AppInfo {
    public static final String feedbackId;

    static {
        SharedPreferences prefs = E_2.l(AppContext.getContext());
        String id = prefs.getString("feedback_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("feedback_id", id).apply();
        }
        feedbackId = id;
    }

    private AppInfo() {}
}
