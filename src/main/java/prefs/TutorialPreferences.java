package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** The default preferences, where the onboarding flags (tutorial_already_read, ...) live. */
public final class TutorialPreferences {
    public final SharedPreferences preferences;

    public TutorialPreferences(Context context, int kind) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
