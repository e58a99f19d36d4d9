package jp.co.ralsanor.mypocket.cloud.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.subscription.SubscriptionBaseActivity;
import jp.co.ralsanor.mypocket.cloud.splash.SplashActivity;
import server.Account;

/**
 * The result screens. An unacknowledged purchase found at start opens the input retry
 * screen, which registers the account; a server error opens the retry screen, whose button
 * registers again; a purchase of another product opens the inquiry screen (mail to support).
 */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest extends NewUserTest {
    /** Types the account into a subscription form and waits for its checks to turn the button on. */
    static void fill(SubscriptionBaseActivity screen, View button, String id) throws Exception {
        // The tertiary and secondary inputs get the same value; SignUpTest shows that a differing
        // secondary value leaves an error on the secondary field and the button off.
        screen.getPrimaryInput().setText(id);
        screen.getTertiaryInput().setText("demo1234");
        screen.getSecondaryInput().setText("demo1234");
        // The checks finish asynchronously, including the server's lookup of the address, so each
        // round lets SignUpTest.next run the main looper and wait; after 100 rounds the assertion
        // below fails.
        for (int i = 0; i < 100 && !button.isEnabled(); i++) SignUpTest.next(screen);
        assertTrue(button.isEnabled());
    }

    /**
     * Clicks the button and waits for the next started activity; fails unless one starts and its
     * class is the expected one, then returns the intent so the caller can build that screen from
     * it.
     */
    static Intent click(SubscriptionBaseActivity screen, View button, Class<?> expected) throws Exception {
        button.performClick();
        Intent next = SignUpTest.next(screen);
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void purchaseFoundAtStartOpensInputRetry() throws Exception {
        // The purchase carries the app's own package name, as a real one found at start would.
        String packageName = org.robolectric.RuntimeEnvironment.getApplication().getPackageName();
        // This purchase is unacknowledged, which sends the splash to the input retry screen rather
        // than to the login.
        BillingStandIn.setPurchases(BillingStandIn.purchase(SignUpTest.PRODUCT, "GPA.retry01", "token-retry01", packageName));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = SignUpTest.next(splash);
        assertEquals(SubscriptionInputRetryActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash's intent, so the retry screen gets whatever extras the splash
        // passed.
        SubscriptionInputRetryActivity retry = Robolectric.buildActivity(SubscriptionInputRetryActivity.class, next).setup().get();
        View button = retry.findViewById(jp.co.ralsanor.mypocket.cloud.R.id.subscription_button);
        fill(retry, button, "retry01@mail.example");
        click(retry, button, SubscriptionCompletedActivity.class);
        // Registering through the retry screen leaves the account marked paid on the server.
        assertTrue(server.findAccount("retry01@mail.example").paid);
    }

    @Test
    public void serverErrorOpensRetry() throws Exception {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // On this screen binding.mapper is the submit view, as its enabling in fill shows.
        View button = screen.binding.mapper;
        fill(screen, button, "race01@mail.example");
        // Someone registers the address meanwhile, with another password: contractgo refuses it.
        Account other = server.addAccount("race01", "otherpw1", "race01@mail.example");
        // The purchase is set only after fill, so the form checks ran while the address was still
        // free; the account added above then makes the contract fail.
        BillingStandIn.setPurchases(BillingStandIn.purchase(SignUpTest.PRODUCT, "GPA.race01", "token-race01", screen.getPackageName()));
        Intent next = click(screen, button, SubscriptionRetryActivity.class);
        // The retry code is printed for inspection only; nothing asserts on it.
        System.out.println("retry code: " + next.getStringExtra("key_code"));

        SubscriptionRetryActivity retry = Robolectric.buildActivity(SubscriptionRetryActivity.class, next).setup().get();
        // The retry button sends the form's password again, so the server account is given that
        // password here to let the second attempt succeed.
        other.password = "demo1234";
        View retryButton = retry.findViewById(jp.co.ralsanor.mypocket.cloud.R.id.retry_button);
        click(retry, retryButton, SubscriptionCompletedActivity.class);
        // The paid flag lands on the account added by the test, since the address now belongs to
        // it.
        assertTrue(other.paid);
    }

    @Test
    public void otherProductOpensInquiry() throws Exception {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        View button = screen.binding.mapper;
        fill(screen, button, "inquire01@mail.example");
        // The product differs from SignUpTest.PRODUCT; the key_code checked below shows the
        // presenter then treats it as no purchase.
        BillingStandIn.setPurchases(BillingStandIn.purchase("other.product", "GPA.other", "token-other", screen.getPackageName()));
        Intent next = click(screen, button, SubscriptionInquireActivity.class);
        assertEquals("purchase_is_null", next.getStringExtra("key_code"));

        SubscriptionInquireActivity inquire = Robolectric.buildActivity(SubscriptionInquireActivity.class, next).setup().get();
        // On the inquiry screen the retry_button id carries the mail action.
        inquire.findViewById(jp.co.ralsanor.mypocket.cloud.R.id.retry_button).performClick();
        Intent mail = shadowOf(inquire).getNextStartedActivity();
        System.out.println("mail: " + mail + " " + mail.getExtras());
        // ACTION_SENDTO is the mail-composing intent; its extras are printed for inspection only.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    }

    /** Play Billing's other answers, as its listener (the presenter) gets them. */
    @Test
    public void alreadyOwnedOpensInputRetryPrefilledAndBillingErrorsOpenInquiry() throws Exception {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        View button = screen.binding.mapper;
        fill(screen, button, "owned01@mail.example");
        button.performClick();
        // The first click, with no purchase set, starts nothing.
        assertEquals(null, SignUpTest.next(screen));
        // The presenter is the Play Billing listener, so its callback can be fed results directly.
        com.android.billingclient.api.PurchasesUpdatedListener billing = (com.android.billingclient.api.PurchasesUpdatedListener) screen.presenter;
        BillingStandIn.setPurchases(BillingStandIn.purchase(SignUpTest.PRODUCT, "GPA.owned01", "token-owned01", screen.getPackageName()));
        // Response code 7 is Play Billing's ITEM_ALREADY_OWNED; the presenter then finds the
        // purchase set just before.
        billing.onPurchasesUpdated(com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(7).build(), null);
        Intent next = SignUpTest.next(screen);
        assertEquals(SubscriptionInputRetryActivity.class.getName(), next.getComponent().getClassName());
        SubscriptionInputRetryActivity retry = Robolectric.buildActivity(SubscriptionInputRetryActivity.class, next).setup().get();
        // The input retry screen comes prefilled with the address typed on the first screen.
        assertEquals("owned01@mail.example", retry.getPrimaryInput().getText().toString());
        View retryButton = retry.findViewById(jp.co.ralsanor.mypocket.cloud.R.id.subscription_button);
        // fill is not used: the screen's own values are expected to enable the button, so the loop
        // only waits for the checks.
        for (int i = 0; i < 100 && !retryButton.isEnabled(); i++) SignUpTest.next(retry);
        click(retry, retryButton, SubscriptionCompletedActivity.class);
        assertTrue(server.findAccount("owned01@mail.example").paid);

        // A fresh screen with no click is enough, since the listener is fed code 6, Play Billing's
        // ERROR, directly.
        SubscriptionActivity other = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        ((com.android.billingclient.api.PurchasesUpdatedListener) other.presenter).onPurchasesUpdated(
                com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(6).build(), null);
        Intent inquiry = SignUpTest.next(other);
        assertEquals(SubscriptionInquireActivity.class.getName(), inquiry.getComponent().getClassName());
        // The inquiry code spells out the billing response code it got.
        assertEquals("BillingClient.BillingResponseCode=6", inquiry.getStringExtra("key_code"));
    }

    @Test
    public void acknowledgedPurchaseShowsCompletedAlreadyOwned() throws Exception {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        View button = screen.binding.mapper;
        fill(screen, button, "owned02@mail.example");
        // Builds an acknowledged copy of the standard purchase by editing its original JSON, since
        // the helper's purchase is unacknowledged.
        org.json.JSONObject json = new org.json.JSONObject(BillingStandIn.purchase(SignUpTest.PRODUCT, "GPA.owned02", "token-owned02", screen.getPackageName()).getOriginalJson());
        json.put("acknowledged", true);
        BillingStandIn.setPurchases(new com.android.billingclient.api.Purchase(json.toString(), ""));
        Intent next = click(screen, button, SubscriptionCompletedActivity.class);
        SubscriptionCompletedActivity done = Robolectric.buildActivity(SubscriptionCompletedActivity.class, next).setup().get();
        // For a purchase already acknowledged the completed screen hides the ID text view.
        assertEquals(View.GONE, done.findViewById(jp.co.ralsanor.mypocket.cloud.R.id.my_ocoa_id_text_view).getVisibility());
    }
}
