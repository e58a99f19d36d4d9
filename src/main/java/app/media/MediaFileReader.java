package app.media;

import android.app.Activity;
import android.widget.CompoundButton;

import app.media.local.MediaBackupSettings;

/** Backup-over-mobile-data setting as the settings screen's switch changes it. */
public final class MediaFileReader {
    private MediaFileReader() {}

    /** Stores the new value; the switch already shows it. */
    public static void setMobileAllowed(boolean allowed, Activity activity, CompoundButton button) {
        MediaBackupSettings.setMobileBackupAllowed(allowed);
    }
}
