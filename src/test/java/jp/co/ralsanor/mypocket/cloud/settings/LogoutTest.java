/*
 * Tests the logout row of the settings screen, and its refusal together with the password row
 * while BackupUploader.running is set. The class setup points the API at the test server and
 * creates the account. Before each test its credentials are stored and its token refreshed, so
 * every test starts logged in. After each test the running flag is cleared, so a failing test
 * cannot leave a backup marked as running for the next one.
 */
package jp.co.ralsanor.mypocket.cloud.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.BackupUploader;
import androidx.preference.PreferenceManager;
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity;
import jp.co.ralsanor.mypocket.cloud.login.LoginJobsTest;
import jp.co.ralsanor.mypocket.cloud.splash.SplashRoutingTest;

/** Log out asks first, then opens the login screen on a cleared task; refused while a backup runs. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @org.junit.BeforeClass
    public static void server() {
        System.setProperty("mypocket.api.base", app.account.TestCloud.INSTANCE.getServer().baseUrl());
        app.account.TestCloud.INSTANCE.getServer().addAccount("logout01", "demo1234", null);
    }

    /** Logged in, as the settings screen is opened from home. */
    @org.junit.Before
    public void login() {
        app.api.ApiCaller.INSTANCE.storeCredentials("logout01", "demo1234", "1");
        app.api.ApiCaller.INSTANCE.refreshToken(null);
    }

    @After
    public void backupDone() {
        BackupUploader.running = false;
    }

    /** The login made on the login screen is dropped (held and stored), so a new process starts at login. */
    @Test
    public void logoutOpensLoginOnAClearedTask() throws Exception {
        // Logs in through the login screen first, so there is stored login state for logout to
        // drop.
        LoginJobsTest.login(LoginJobsTest.open(null), "logout01", "demo1234", null);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Row 6 is logout; its confirmation dialog is accepted on the next line.
        settings.binding.rows[6].performClick();
        Ui.press(Ui.dialog(), DialogInterface.BUTTON_POSITIVE);
        Intent next = null;
        // Moves the looper clock forward 200 ms per round, for up to 50 rounds, until settings
        // records the login screen start.
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(settings).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Both flags must be set; the mask ignores any other flags on the intent.
        assertEquals(cleared, next.getFlags() & cleared);
        assertTrue(settings.isFinishing());
        // The token held in memory is empty after logout.
        assertEquals("", app.api.ApiCaller.token);
        // Clearing the in-memory state acts like a new process. With only the terms revision
        // stored, the splash must route to login, so no login was left in storage.
        app.api.ApiCaller.INSTANCE.clear();
        PreferenceManager.getDefaultSharedPreferences(settings).edit().putString("agreed_revision", "20230531").commit();
        assertEquals(LoginActivity.class.getName(), SplashRoutingTest.start().getComponent().getClassName());
    }

    @Test
    public void logoutAndPasswordChangeRefusedWhileABackupRuns() throws Exception {
        // Set before settings opens, so both rows meet a running backup.
        BackupUploader.running = true;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.rows[6].performClick();
        // The refusal message is shown in place of the logout confirmation.
        android.app.Dialog message = Ui.dialog();
        System.out.println("refused: " + Ui.message(message));
        Ui.press(message, DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Row 8, the password change, must be refused in the same way.
        settings.binding.rows[8].performClick();
        Ui.press(Ui.dialog(), DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // No screen was started and settings stays open.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(settings.isFinishing());
    }
}
