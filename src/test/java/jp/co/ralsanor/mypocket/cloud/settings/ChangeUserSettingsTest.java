/*
 * Tests the screen that changes the login ID, the mail address or the password, opened from rows
 * of the settings screen. Each test adds its own account to the shared test server and opens the
 * screen through open. It then drives the text fields, checking each field's error and the submit
 * button, and submits through submit, which returns the dialog that answers. Success is checked on
 * the server's Account fields and by the screen finishing; a refusal or an auth failure must leave
 * those fields unchanged.
 */
package jp.co.ralsanor.mypocket.cloud.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.ralsanor.mypocket.cloud.databinding.ActivityUserSettingsBinding;
import server.Account;
import server.CloudServer;

/**
 * The change screens opened from the settings rows. A malformed value shows its field
 * error with the button off; a good one reaches the server (PUT user) and the answer is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserSettingsTest {
    /**
     * One test server for the whole class, set once in seed.
     */
    static CloudServer server;

    @BeforeClass
    public static void seed() {
        server = app.account.TestCloud.INSTANCE.getServer();
        // The base URL is set before any screen is built, so every API call goes to the test
        // server.
        System.setProperty("mypocket.api.base", server.baseUrl());
    }

    /** Logs in as a fresh account, clicks the settings row and opens the change screen it starts. */
    static ChangeUserSettingsActivity open(String loginId, int row) throws Exception {
        // Every account in this class is created with the same password, so storing it and
        // refreshing the token lets settings open logged in as that account.
        app.api.ApiCaller.INSTANCE.storeCredentials(loginId, "demo1234", "1");
        app.api.ApiCaller.INSTANCE.refreshToken(null);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The row index picks the change: the tests use 7 for mail, 0 for login ID and 8 for
        // password.
        settings.binding.rows[row].performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangeUserSettingsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ChangeUserSettingsActivity.class, next).setup().get();
    }

    /** Submits and returns the answer dialog; OK closes the screen on success. */
    static Dialog submit(ChangeUserSettingsActivity screen) throws Exception {
        // Fails at once if a field is still invalid, instead of clicking a disabled button and
        // then waiting for a dialog.
        assertTrue(screen.binding.submitButton.isEnabled());
        // The latest dialog is remembered before the click, so the answer can be told apart from
        // any earlier dialog.
        Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        screen.binding.submitButton.performClick();
        Dialog answer = Ui.dialogAfter(before);
        System.out.println("answer: " + Ui.message(answer));
        return answer;
    }

    @Test
    public void newMailAddress() throws Exception {
        Account account = server.addAccount("chgmail01", "demo1234", "old@mail.example");
        ChangeUserSettingsActivity screen = open("chgmail01", 7);
        ActivityUserSettingsBinding b = screen.binding;
        // The mail screen sets the field to email text input.
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, b.userSettingsEditText.getInputType());
        // A double @ gives the format error and turns submit off.
        b.userSettingsEditText.setText("name@@host");
        assertEquals(screen.getString(jp.co.ralsanor.mypocket.cloud.R.string.error_mail_address_type), String.valueOf(b.primaryLayout.getError()));
        assertFalse(b.submitButton.isEnabled());
        // A well-formed address with a very long local part gives the range error instead, so
        // length is checked separately from format.
        b.userSettingsEditText.setText("a".repeat(100) + "@mail.example");
        assertEquals(screen.getString(jp.co.ralsanor.mypocket.cloud.R.string.error_mail_address_range), String.valueOf(b.primaryLayout.getError()));
        b.userSettingsEditText.setText("chgmail02@mail.example");
        // A valid address clears the error.
        assertNull(b.primaryLayout.getError());
        // Pressing the positive button on the success answer closes the screen.
        Ui.press(submit(screen), DialogInterface.BUTTON_POSITIVE);
        assertEquals("chgmail02@mail.example", account.mail);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newLoginId() throws Exception {
        Account account = server.addAccount("chgid01", "demo1234", null);
        ChangeUserSettingsActivity screen = open("chgid01", 0);
        ActivityUserSettingsBinding b = screen.binding;
        // A two-character login ID is too short and gets the range error.
        b.userSettingsEditText.setText("ab");
        assertEquals(screen.getString(jp.co.ralsanor.mypocket.cloud.R.string.error_user_id_range), String.valueOf(b.primaryLayout.getError()));
        assertFalse(b.submitButton.isEnabled());
        b.userSettingsEditText.setText("chgid02");
        Ui.press(submit(screen), DialogInterface.BUTTON_POSITIVE);
        assertEquals("chgid02", account.loginId);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newPasswordAndTheServersRefusal() throws Exception {
        Account account = server.addAccount("chgpw01", "demo1234", null);
        ChangeUserSettingsActivity screen = open("chgpw01", 8);
        ActivityUserSettingsBinding b = screen.binding;
        // With a space in both fields, the password is marked and submit stays off.
        b.userSettingsEditText.setText("pass word");
        b.userSettingsEditText2.setText("pass word");
        assertNotNull(b.primaryLayout.getError());
        assertFalse(b.submitButton.isEnabled());
        // The fields take the new password and its confirmation (the watcher makes them match).
        b.userSettingsEditText.setText("newpass9");
        b.userSettingsEditText2.setText("newpass9");
        // A password changed away from its filled confirmation marks the confirmation; changed back, the mark goes.
        b.userSettingsEditText.setText("newpass8");
        // The mismatch error lands on the confirmation field, not the password field.
        assertEquals(screen.getString(jp.co.ralsanor.mypocket.cloud.R.string.error_password_confirm), String.valueOf(b.secondaryLayout.getError()));
        b.userSettingsEditText.setText("newpass9");
        assertNull(b.secondaryLayout.getError());
        Ui.press(submit(screen), DialogInterface.BUTTON_POSITIVE);
        assertEquals("newpass9", account.password);
        assertTrue(screen.isFinishing());

        // A login ID another account holds: the server's refusal is shown and the screen stays.
        server.addAccount("chgtaken01", "demo1234", null);
        ChangeUserSettingsActivity idScreen = open("chgpw01", 0);
        // open stored the original password, which the change above replaced, so the credentials
        // are stored again with the new one before submitting.
        app.api.ApiCaller.INSTANCE.storeCredentials("chgpw01", "newpass9", "1");
        idScreen.binding.userSettingsEditText.setText("chgtaken01");
        Dialog answer = submit(idScreen);
        System.out.println("refusal: " + Ui.message(answer));
        // Any non-empty refusal message passes; its wording is only printed.
        assertFalse(Ui.message(answer).isEmpty());
        Ui.press(answer, DialogInterface.BUTTON_POSITIVE);
        // After the refusal the screen stays open and the server keeps the old login ID.
        assertFalse(idScreen.isFinishing());
        assertEquals("chgpw01", account.loginId);
    }

    @Test
    public void authErrorGoesToLogin() throws Exception {
        Account account = server.addAccount("chgauth01", "demo1234", "chgauth01@mail.example");
        ChangeUserSettingsActivity screen = open("chgauth01", 7);
        // With loginError set on the account, the submit must end at the login screen and leave
        // the mail unchanged.
        account.loginError = "MPRS1864E";
        screen.binding.userSettingsEditText.setText("chgauth02@mail.example");
        screen.binding.submitButton.performClick();
        Intent next = null;
        // Each round moves the looper clock forward 200 ms so delayed posts run, for up to 50
        // rounds.
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(20);
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(jp.co.ralsanor.mypocket.cloud.login.LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("chgauth01@mail.example", account.mail);
        // Resets the account and drops the stored login, so later tests inherit neither the error
        // nor this session.
        account.loginError = null;
        app.api.ApiCaller.INSTANCE.clear();
    }
}
