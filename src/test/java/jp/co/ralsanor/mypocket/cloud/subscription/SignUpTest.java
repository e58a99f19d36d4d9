/*
 * Walks a new user through sign-up under Robolectric: from the login screen to the subscription
 * form, through its field checks, an unpaid and a paid purchase attempt, the completed screen and
 * a later login with the new ID. A further test shows a non-renewing purchase makes the sign-up
 * button lead, through a dialog, to subscription management. The static next helper, shared with
 * ResultScreensTest, is how every test waits for a screen to start its next activity, and PRODUCT
 * is the product ID a purchase must carry to be accepted.
 */
package jp.co.ralsanor.mypocket.cloud.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity;
import jp.co.ralsanor.mypocket.cloud.splash.SplashActivity;
import server.Account;

/**
 * Sign-up from the login screen opens the subscription screen; its checks keep the
 * button off; unpaid, a purchase attempt registers nothing; with a purchase set by the test the
 * contract reaches the server and the completed screen shows the new ID.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends NewUserTest {
    static final String PRODUCT = "jp.co.ralsanor.mypocket.cloud.pro.subscription";

    /**
     * Polls up to 200 times, each time running the main looper's pending work and sleeping 50 ms,
     * so it waits about 10 seconds at most; the sleep gives work off the main thread time to post
     * its results. Returns the first activity intent the given activity starts, or null if none
     * starts in that time, which tests use to assert that nothing happened.
     */
    static Intent next(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void signUpFromLoginOpensTheSubscriptionScreen() throws Exception {
        // Cleared again, besides the base class's @Before, so the login screen starts with no
        // session.
        app.api.ApiCaller.INSTANCE.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.userRegister).performClick();
        Intent next = next(login);
        assertNotNull(next);
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void checksThenUnpaidThenPaidSignUp() throws Exception {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // An address without an @ must raise an error on the primary field.
        screen.getPrimaryInput().setText("bad mail");
        screen.getTertiaryInput().setText("demo1234");
        screen.getSecondaryInput().setText("demo1234");
        // Here next only lets the checks run; nothing is expected to start.
        next(screen);
        System.out.println("mail error: " + screen.getPrimaryLayout().getError());
        assertNotNull(screen.getPrimaryLayout().getError());
        assertFalse(screen.binding.mapper.isEnabled());
        // The server's availability check: an address already registered is refused.
        server.addAccount("signuptaken", "demo1234", "signuptaken@mail.example");
        screen.getPrimaryInput().setText("signuptaken@mail.example");
        // The expected text comes from the app's resources, so the loop compares against the same
        // string the screen shows.
        String exists = screen.getString(R.string.error_login_id_exist);
        // String.valueOf turns a null error into the text null, so the loop keeps waiting until
        // the server's answer sets the message.
        for (int i = 0; i < 100 && !exists.equals(String.valueOf(screen.getPrimaryLayout().getError())); i++) next(screen);
        assertEquals(exists, String.valueOf(screen.getPrimaryLayout().getError()));
        assertFalse(screen.binding.mapper.isEnabled());
        screen.getPrimaryInput().setText("signup01@mail.example");
        // A confirmation that differs from the password must mark the secondary field.
        screen.getSecondaryInput().setText("demo9999");
        next(screen);
        System.out.println("confirm error: " + screen.getSecondaryLayout().getError());
        assertNotNull(screen.getSecondaryLayout().getError());
        assertFalse(((android.view.View) screen.binding.mapper).isEnabled());
        screen.getSecondaryInput().setText("demo1234");
        // With all fields valid the button turns on only after the address check comes back from
        // the server, hence the loop.
        for (int i = 0; i < 100 && !((android.view.View) screen.binding.mapper).isEnabled(); i++) next(screen);
        assertNull(screen.getPrimaryLayout().getError());
        assertTrue(((android.view.View) screen.binding.mapper).isEnabled());

        // Unpaid: Play Billing answers the flow as cancelled; nothing is registered.
        ((android.view.View) screen.binding.mapper).performClick();
        // Nothing is set in BillingStandIn yet, so the flow does not complete: no screen starts
        // and the server holds no account.
        assertNull(next(screen));
        assertNull(server.findAccount("signup01@mail.example"));

        // With this purchase present the same click runs the contract through to the server.
        BillingStandIn.setPurchases(BillingStandIn.purchase(PRODUCT, "GPA.signup01", "token-signup01", screen.getPackageName()));
        ((android.view.View) screen.binding.mapper).performClick();
        Intent completed = next(screen);
        assertNotNull(completed);
        assertEquals(SubscriptionCompletedActivity.class.getName(), completed.getComponent().getClassName());
        Account account = server.findAccount("signup01@mail.example");
        assertTrue(account.paid);

        SubscriptionCompletedActivity done = Robolectric.buildActivity(SubscriptionCompletedActivity.class, completed).setup().get();
        TextView id = done.findViewById(R.id.my_ocoa_id_text_view);
        System.out.println("completed: id=" + id.getText() + " apply=" + ((TextView) done.findViewById(R.id.apply_id_text_view)).getText());
        // The completed screen shows the address as the ID, which the login below also uses.
        assertEquals("signup01@mail.example", id.getText().toString());
        done.findViewById(R.id.go_to_use_button).performClick();
        // The go-to-use button restarts the app from the splash.
        assertEquals("jp.co.ralsanor.mypocket.cloud.splash.SplashActivity", shadowOf(done).getNextStartedActivity().getComponent().getClassName());

        // The server acknowledged the purchase it registered: the next start opens the login, not
        // the retry screen, and the new ID logs in.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(done).edit()
                .putString("agreed_revision", SplashActivity.AGREED_REVISION).commit();
        // Clears any session before the fresh splash, as a restart would find none.
        app.api.ApiCaller.INSTANCE.clear();
        // The agreed revision stored above lets this start be expected to open the login directly.
        Intent start = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(LoginActivity.class.getName(), start.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        ((TextView) login.findViewById(R.id.txtEditTextUser)).setText(id.getText());
        ((TextView) login.findViewById(R.id.txtEditTextPassword)).setText("demo1234");
        login.findViewById(R.id.tvLoginBtn).performClick();
        assertNotNull(next(login));
        // The login used the address typed as user; the session then holds the account's loginId,
        // which the server keeps apart from the address.
        assertEquals(account.loginId, app.api.ApiCaller.INSTANCE.getLoginId());
    }

    @Test
    public void cancelledSubscriptionMessageOpensManageSubscription() throws Exception {
        app.api.ApiCaller.INSTANCE.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Copies the standard purchase and sets autoRenewing to false, making it a subscription
        // that was cancelled.
        org.json.JSONObject json = new org.json.JSONObject(BillingStandIn.purchase(PRODUCT, "GPA.cancel01", "token-cancel01", login.getPackageName()).getOriginalJson());
        json.put("autoRenewing", false);
        BillingStandIn.setPurchases(new com.android.billingclient.api.Purchase(json.toString(), ""));
        // With such a purchase present the sign-up button is expected to show a dialog.
        login.findViewById(R.id.userRegister).performClick();
        android.app.Dialog dialog = null;
        // The dialog may appear only after background work, so each round waits with next and then
        // looks for the latest dialog shown.
        for (int i = 0; i < 100 && (dialog == null || !dialog.isShowing()); i++) {
            next(login);
            dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        }
        ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button opens a view intent for subscription management whose URI names the
        // product.
        Intent manage = next(login);
        System.out.println("manage: " + manage.getData());
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        assertTrue(manage.getData().toString().contains(PRODUCT));
    }
}
