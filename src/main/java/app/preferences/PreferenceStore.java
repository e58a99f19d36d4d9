package app.preferences;

import android.content.SharedPreferences;

import com.google.android.gms.internal.play_billing.E_2;

import v4.AppContext;

/** The app's default preferences, where the settings screen keeps data_collection_setting. */
public final class PreferenceStore {
    public static final SharedPreferences prefs = E_2.l(AppContext.getContext());

    private PreferenceStore() {}
}
