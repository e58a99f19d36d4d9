/*
 * Drives the settings switches and checks that their values land where the backup and analytics
 * read them. A MediaStoreSource built before the clicks sees the changed photo and movie settings
 * afterwards. The auto backup toggle turns off only once its dialog is confirmed. These settings
 * live in static preferences that outlive each test, so the After method restores them.
 */
package jp.co.ralsanor.mypocket.cloud.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.media.local.AppPreferences;
import app.media.local.MediaBackupSettings;
import app.media.local.MediaType;
import app.preferences.PreferenceStore;
import backup.local.MediaStoreSource;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Each settings switch changes the value the backup reads; turning auto backup off asks first. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSwitchesTest {
    @org.junit.BeforeClass
    public static void server() {
        System.setProperty("mypocket.api.base", app.account.TestCloud.INSTANCE.getServer().baseUrl());
        // The account used by the login before each test, added once per class to the shared
        // server.
        app.account.TestCloud.INSTANCE.getServer().addAccount("switch01", "demo1234", null);
    }

    /** Logged in, as the settings screen is opened from home. */
    @org.junit.Before
    public void login() {
        app.api.ApiCaller.INSTANCE.storeCredentials("switch01", "demo1234", "1");
        app.api.ApiCaller.INSTANCE.refreshToken(null);
    }

    /** The backup settings live in static preferences: back to the defaults for the next tests. */
    @org.junit.After
    public void defaults() {
        // Photo on and movie off match the starting state that switchesReachTheBackup asserts
        // before its clicks.
        MediaBackupSettings.setPhotoBackupAllowed(true);
        MediaBackupSettings.setMovieBackupAllowed(false);
        MediaBackupSettings.setMobileBackupAllowed(false);
        MediaBackupSettings.setAutoBackupAllowed(true);
        PreferenceStore.prefs.edit().putBoolean("data_collection_setting", true).apply();
        FirebaseAnalytics.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setAnalyticsCollectionEnabled(true);
    }

    @Test
    public void switchesReachTheBackup() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Built before any click and queried after them, so the assertions show that it reads the
        // current settings rather than values captured here.
        MediaStoreSource source = new MediaStoreSource(backup.local.BackupTrigger.AUTO);
        assertTrue(source.isTypeEnabled(MediaType.PHOTO));
        assertFalse(source.isTypeEnabled(MediaType.MOVIE));

        activity.binding.photoSwitch.performClick();
        activity.binding.movieSwitch.performClick();
        activity.binding.allowMobileSwitch.performClick();
        // Each click flips one switch: photo goes off, movie on, mobile data on and data
        // collection off.
        activity.binding.dataCollectionSwitch.performClick();
        assertFalse(source.isTypeEnabled(MediaType.PHOTO));
        assertTrue(source.isTypeEnabled(MediaType.MOVIE));
        assertTrue(MediaBackupSettings.isMobileDataAllowed());
        assertFalse(PreferenceStore.prefs.getBoolean("data_collection_setting", true));
        assertEquals(Boolean.FALSE, FirebaseAnalytics.isCollectionEnabled());

        // Auto backup off: cancel keeps it on, yes turns it off.
        activity.binding.toggle.performClick();
        // The confirmation dialog is shown through the main looper, so the looper is idled before
        // Ui.dialog looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        Ui.press(Ui.dialog(), DialogInterface.BUTTON_NEGATIVE);
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel leaves both the switch and the stored allowAutoBackup value on.
        assertTrue(activity.binding.toggle.isChecked());
        assertTrue(MediaBackupSettings.sharedPref.getBoolean("allowAutoBackup", true));
        activity.binding.toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Ui.press(Ui.dialog(), DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.binding.toggle.isChecked());
        // BackupJobService reads it there before each auto backup.
        assertFalse(AppPreferences.INSTANCE.getPrefs().getBoolean("allowAutoBackup", true));
    }
}
