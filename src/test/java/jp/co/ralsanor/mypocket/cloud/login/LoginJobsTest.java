/*
 * Robolectric tests of LoginActivity, covering field checks, the handling of server error codes,
 * account ID creation, the password reminder link and the return to login after an auth error. One
 * shared test server is fetched once per class, and its URL is put in a system property before any
 * activity opens. The login helper types the credentials, clicks the button, then advances the
 * main looper in 200 ms steps until a started activity or a tagged dialog appears. Several tests
 * set Account.loginError to a code and check which dialog or screen the activity shows for it.
 * Each test uses its own login ID on the shared server.
 */
package jp.co.ralsanor.mypocket.cloud.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import app.auth.ErrorResponseHandler;
import app.session.AuthError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionInquireActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.Account;
import server.CloudServer;

/** Field checks, errors by server code, ID creation on MPRS1279E, forgotten password, re-login after an auth error. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private static CloudServer server;

    @BeforeClass
    public static void startServer() {
        server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
    }

    /**
     * A null intent builds the activity with Robolectric's default launch intent; otherwise the
     * given intent is delivered, as the auth error tests need.
     */
    public static LoginActivity open(Intent intent) {
        return (intent == null ? Robolectric.buildActivity(LoginActivity.class) : Robolectric.buildActivity(LoginActivity.class, intent)).setup().get();
    }

    /**
     * Validation runs as the text is set, as fieldChecksShowTheirErrorsAndKeepTheButtonOff relies
     * on, so no further event is needed before reading errors or button state.
     */
    private static void type(LoginActivity activity, String id, String pw) {
        ((EditText) activity.findViewById(R.id.txtEditTextUser)).setText(id);
        ((EditText) activity.findViewById(R.id.txtEditTextPassword)).setText(pw);
    }

    /** Clicks login and waits until a screen opens or a dialog shows. */
    public static Intent login(LoginActivity activity, String id, String pw, String dialogTag) throws InterruptedException {
        type(activity, id, pw);
        // Asserting the button is enabled first turns bad input into a clear failure instead of a
        // click that does nothing.
        assertTrue(activity.findViewById(R.id.tvLoginBtn).isEnabled());
        activity.findViewById(R.id.tvLoginBtn).performClick();
        // The deadline is wall-clock time: 15 seconds of polling, with idleFor also advancing the
        // looper's clock 200 ms per round.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Lets the presenter's back-off delays (main-thread timers) run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            // getNextStartedActivity consumes the recorded intent, so callers get it only through
            // this return value.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            // With a null tag only a started screen ends the wait early; on timeout the helper
            // also returns null.
            if (dialogTag != null && activity.getSupportFragmentManager().findFragmentByTag(dialogTag) != null) return null;
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Null when the layout shows no error.
     */
    private static String fieldError(LoginActivity activity, int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void fieldChecksShowTheirErrorsAndKeepTheButtonOff() {
        LoginActivity activity = open(null);
        type(activity, "tsfield01", "demo1234");
        assertTrue(activity.findViewById(R.id.tvLoginBtn).isEnabled());
        type(activity, "", "demo1234");
        assertEquals(activity.getString(R.string.error_login_id_empty), fieldError(activity, R.id.tilAccount));
        assertFalse(activity.findViewById(R.id.tvLoginBtn).isEnabled());
        type(activity, "ab", "demo1234");
        assertEquals(activity.getString(R.string.error_login_id_length), fieldError(activity, R.id.tilAccount));
        assertFalse(activity.findViewById(R.id.tvLoginBtn).isEnabled());
        type(activity, "ab c!", "demo1234");
        assertEquals(activity.getString(R.string.error_input_charset), fieldError(activity, R.id.tilAccount));
        assertFalse(activity.findViewById(R.id.tvLoginBtn).isEnabled());
        type(activity, "tsfield01", "");
        assertEquals(activity.getString(R.string.error_input_required), fieldError(activity, R.id.tilPassword));
        assertFalse(activity.findViewById(R.id.tvLoginBtn).isEnabled());
        type(activity, "tsfield01", "abc");
        assertFalse(activity.findViewById(R.id.tvLoginBtn).isEnabled());
    }

    @Test
    public void wrongPasswordShowsTheLoginFailedDialog() throws Exception {
        server.addAccount("tswrong01", "demo1234", null);
        LoginActivity activity = open(null);
        // A wrong password shows the ErrorDialog titled error_login_failed, hides the progress bar
        // and keeps the activity open.
        assertNull(login(activity, "tswrong01", "wrong999", "ErrorDialog"));
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog");
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.error_login_failed), dialog.getArguments().getString("title"));
        assertEquals(View.GONE, activity.findViewById(R.id.uploadProgressBar).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lockedAccountShowsTheMessageAndClearsThePassword() throws Exception {
        Account account = server.addAccount("tslock01", "demo1234", null);
        // With this code the activity shows the locked message in a ConfirmDialogFragment and
        // empties the password field, which leaves the button disabled.
        account.loginError = "MPRS1870E";
        LoginActivity activity = open(null);
        assertNull(login(activity, "tslock01", "demo1234", app.cloud.callback.ConfirmDialogFragment.TAG));
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(app.cloud.callback.ConfirmDialogFragment.TAG);
        assertEquals(R.string.account_locked_message, dialog.getArguments().getInt("message_res"));
        assertEquals("", ((EditText) activity.findViewById(R.id.txtEditTextPassword)).getText().toString());
        assertFalse(activity.findViewById(R.id.tvLoginBtn).isEnabled());
    }

    @Test
    public void contractStateCodeOpensTheSubscriptionInquiry() throws Exception {
        Account account = server.addAccount("tssub01", "demo1234", null);
        // With this code login starts SubscriptionInquireActivity, passing the code as key_code,
        // and finishes itself.
        account.loginError = "MPRS1860E";
        LoginActivity activity = open(null);
        Intent next = login(activity, "tssub01", "demo1234", null);
        assertEquals(SubscriptionInquireActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MPRS1860E", next.getStringExtra("key_code"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownLoginIdGetsItsAccountCreatedAndLogsIn() throws Exception {
        // The account has only a mail address; logging in with it gives the account that address
        // as login ID, stores it in ApiCaller and logs a user_activate analytics event, matched
        // ignoring case.
        Account account = server.addAccount(null, "demo1234", "tsnew01@example.com");
        LoginActivity activity = open(null);
        Intent next = login(activity, "tsnew01@example.com", "demo1234", "ErrorDialog");
        assertNotNull(next);
        assertEquals("tsnew01@example.com", account.loginId);
        assertEquals("tsnew01@example.com", app.api.ApiCaller.INSTANCE.getLoginId());
        boolean activated = false;
        for (Object[] event : FirebaseAnalytics.loggedEvents()) activated |= "user_activate".equalsIgnoreCase(String.valueOf(event[0]));
        assertTrue(activated);
    }

    @Test
    public void takenLoginIdIsReplacedByARandomOne() throws Exception {
        Account account = server.addAccount(null, "demo1234", "tsback01@example.com");
        // A second account already holds the address as its login ID, and the input is upper case;
        // login must still succeed without an error dialog.
        server.addAccount("tsback01@example.com", "other999", null);
        LoginActivity activity = open(null);
        Intent next = login(activity, "TSBACK01@EXAMPLE.COM", "demo1234", "ErrorDialog");
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog");
        // The dialog's title is used as the failure message, so a failing run shows which error
        // appeared.
        assertNull(dialog == null ? null : dialog.getArguments().getString("title"), dialog);
        assertNotNull(next);
        // The replacement ID is exactly ten letters or digits; the ID itself is the failure
        // message.
        assertTrue(account.loginId, account.loginId.matches("[a-zA-Z0-9]{10}"));
    }

    @Test
    public void forgottenPasswordOpensTheReminderPage() {
        LoginActivity activity = open(null);
        activity.findViewById(R.id.tvLostPassword).performClick();
        // The reminder opens as an ACTION_VIEW intent whose data is the password_reminder_url
        // string.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.password_reminder_url), view.getDataString());
    }

    @Test
    public void authErrorElsewhereBringsBackLoginWithItsMessage() throws Exception {
        // runBlocking lets Java call the suspend handleAuthError, with the lambda passing the
        // continuation through.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new ErrorResponseHandler().handleAuthError(RuntimeEnvironment.getApplication(), AuthError.AUTH_ERROR, "MPRS1274E", cont));
        // The handler starts LoginActivity from the application context, carrying the error kind
        // as a string extra and leaving uploadState at WAITING.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("AUTH_ERROR", intent.getStringExtra("jp.co.ralsanor.mypocket.cloud.AUTHERROR"));
        assertEquals(jp.co.ralsanor.mypocket.cloud.home.BackupView.uploadState, backup2.BackupStatus.WAITING);
        // Opening login with that intent shows error_login_rejected in a ConfirmDialogFragment
        // once the looper idles, with the login button still disabled.
        LoginActivity activity = open(intent);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(app.cloud.callback.ConfirmDialogFragment.TAG);
        assertNotNull(dialog);
        assertEquals(R.string.error_login_rejected, dialog.getArguments().getInt("message_res"));
        assertFalse(activity.findViewById(R.id.tvLoginBtn).isEnabled());
    }

    @Test
    public void networkErrorPassedInShowsTheNetworkMessage() {
        // The same extra with NETWORK_ERROR selects the network message instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("jp.co.ralsanor.mypocket.cloud.AUTHERROR", "NETWORK_ERROR");
        LoginActivity activity = open(intent);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(app.cloud.callback.ConfirmDialogFragment.TAG);
        assertEquals(R.string.error_network, dialog.getArguments().getInt("message_res"));
    }

    @Test
    public void loginWithEverythingReadFadesToTheHomeScreen() throws Exception {
        server.addAccount("tshome02", "demo1234", null);
        // commit writes both flags synchronously before the activity opens, and with both set
        // login goes straight to BackupActivity and finishes.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("permission_already_read", true).putBoolean("tutorial_already_read", true).commit();
        LoginActivity activity = open(null);
        Intent next = login(activity, "tshome02", "demo1234", "ErrorDialog");
        assertNotNull(next);
        assertEquals(jp.co.ralsanor.mypocket.cloud.home.BackupActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mailAddressLogsInByTheSecondMode() throws Exception {
        server.addAccount("tsmail01", "demo1234", "tsmail01@example.com");
        LoginActivity activity = open(null);
        Intent next = login(activity, "tsmail01@example.com", "demo1234", "ErrorDialog");
        assertNotNull(next);
        // The user info gives the login ID, which later token refreshes use.
        assertEquals("tsmail01", app.api.ApiCaller.INSTANCE.getLoginId());
    }

    @Test
    public void touchesAreBlockedWhileTheProgressBarShows() {
        LoginActivity activity = open(null);
        // A down event at (10, 10); while the progress bar is visible dispatchTouchEvent returns
        // false, meaning the touch is not delivered.
        android.view.MotionEvent down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0);
        activity.findViewById(R.id.uploadProgressBar).setVisibility(View.VISIBLE);
        assertFalse(activity.dispatchTouchEvent(down));
    }

    @Test
    public void otherServerCodesShowTheirDialogs() throws Exception {
        // The arrays are paired by index: the first code expects error_account_unavailable and the
        // second error_login_other, each with a fresh account and activity.
        String[][] cases = {{"tscode01", "MPRS1864E"}, {"tscode02", "MPRS9999E"}};
        int[] titles = {R.string.error_account_unavailable, R.string.error_login_other};
        for (int i = 0; i < cases.length; i++) {
            server.addAccount(cases[i][0], "demo1234", null).loginError = cases[i][1];
            LoginActivity activity = open(null);
            assertNull(login(activity, cases[i][0], "demo1234", "ErrorDialog"));
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog");
            assertEquals(activity.getString(titles[i]), dialog.getArguments().getString("title"));
        }
    }
}
