/*
 * Checks what the settings screen loads from the test server. The tests cover the account details
 * and storage figures, a redirect to login with the error code when the server reports an error,
 * and a token renewal without login when the screen resumes after its tokens expire. Each test
 * adds its own account to the shared server and logs in through ApiCaller before building the
 * activity. It then pumps the main looper until the asynchronous results appear.
 */
package jp.co.ralsanor.mypocket.cloud.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Account;
import server.CloudServer;

/** The settings screen shows the account's ID, mail, storage use and backed-up file count. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Shared by all tests, and accounts added to it stay for the rest of the run. Each test
     * therefore uses its own login ID.
     */
    static CloudServer server;
    static Account account;

    @BeforeClass
    public static void seed() {
        server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
        account = server.addAccount("settings01", "demo1234", "settings01@mail.example");
        // Two files of 2048 and 1024 bytes, 3072 in all, which the file count and storage progress
        // assertions below rely on.
        server.addFile(account, server.filesFolder(account), "a.jpg", new byte[2048], null);
        server.addFile(account, server.filesFolder(account), "b.jpg", new byte[1024], null);
    }

    @Test
    public void showsAccountStorageAndFileCount() throws Exception {
        app.api.ApiCaller.INSTANCE.storeCredentials("settings01", "demo1234", "1");
        app.api.ApiCaller.INSTANCE.refreshToken(null);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView id = activity.binding.cocoaIdText, mail = activity.binding.mailAddressText;
        TextView count = activity.binding.fileCountText, storage = activity.binding.storageText;
        // Waits up to ten seconds until both texts are filled, because the values arrive from
        // server calls after setup.
        Ui.idleUntil(() -> count.getText().length() > 0 && storage.getText().length() > 0);
        System.out.println("id=" + id.getText() + " nick=" + activity.binding.nicknameText.getText() + " mail=" + mail.getText()
                + " count=" + count.getText() + " storage=" + storage.getText() + " progress=" + activity.binding.storageProgress.getProgress()
                + "/" + activity.binding.storageProgress.getMax());
        assertEquals(account.cocoaid, id.getText().toString());
        assertEquals("settings01", activity.binding.nicknameText.getText().toString());
        assertEquals("settings01@mail.example", mail.getText().toString());
        assertTrue(count.getText().toString().contains("2"));
        // Asserted as 3 for the 3072 bytes seeded above.
        assertEquals(3, activity.binding.storageProgress.getProgress());
    }

    @Test
    public void authErrorGoesToLogin() throws Exception {
        Account locked = server.addAccount("settings02", "demo1234", null);
        app.api.ApiCaller.INSTANCE.storeCredentials("settings02", "demo1234", "1");
        app.api.ApiCaller.INSTANCE.refreshToken(null);
        // Set after the token fetch above, so only the screen's own calls meet the error.
        locked.loginError = "MPRS1864E";
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        android.content.Intent next = null;
        // Polls up to 50 times, each time pumping 200 ms of main-looper time, until the activity
        // starts another screen.
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(jp.co.ralsanor.mypocket.cloud.login.LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MPRS1864E", next.getStringExtra("jp.co.ralsanor.mypocket.cloud.ERRORCODE"));
        // Resets the account and the stored credentials, so later tests start without the error
        // and logged out.
        locked.loginError = null;
        app.api.ApiCaller.INSTANCE.clear();
    }

    @Test
    public void expiredTokenIsRenewedOnReturn() throws Exception {
        Account a = server.addAccount("settings03", "demo1234", "settings03@mail.example");
        app.api.ApiCaller.INSTANCE.storeCredentials("settings03", "demo1234", "1");
        app.api.ApiCaller.INSTANCE.refreshToken(null);
        org.robolectric.android.controller.ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = c.get();
        TextView mail = activity.binding.mailAddressText, count = activity.binding.fileCountText;
        Ui.idleUntil(() -> count.getText().length() > 0 && mail.getText().length() > 0);
        // Back on the screen after the session ran out: the user info call gets a new token, no login screen.
        server.expireTokens(a);
        // The mail is changed on the server so the test can tell whether the resumed screen really
        // fetched the user info again.
        a.mail = "settings04@mail.example";
        c.pause().resume();
        // Stops waiting either when the new mail shows or when some screen has started, so a
        // redirect to login fails fast. Peek leaves the intent in place for the assertion below.
        Ui.idleUntil(() -> mail.getText().toString().equals(a.mail) || shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("settings04@mail.example", mail.getText().toString());
    }
}
