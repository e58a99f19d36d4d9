/*
 * Checks which screen the launcher splash opens for each state. The states come from preference
 * flags, a stored login, a remote config file named by a system property, and a pending purchase.
 * start builds a SplashActivity, pumps the main looper for a short fixed time and returns the
 * intent it started. next keeps that intent in started so tests can read its extras. The After
 * method removes the config property and the stored login, so each test begins as a new install
 * unless it sets preferences itself.
 */
package jp.co.ralsanor.mypocket.cloud.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import jp.co.ralsanor.mypocket.cloud.activities.MaintenanceActivity;
import jp.co.ralsanor.mypocket.cloud.activities.TermsAgreementActivity;
import jp.co.ralsanor.mypocket.cloud.activities.TutorialActivity;
import jp.co.ralsanor.mypocket.cloud.forceupdate.ForceUpdateActivity;
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity;
import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity;
import jp.co.ralsanor.mypocket.cloud.login.LoginJobsTest;
import jp.co.ralsanor.mypocket.cloud.permission.StoragePermissionActivity;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.CloudServer;

/** Splash routing: a new install goes to the terms; a maintenance message in Remote Config to the maintenance screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    /**
     * The shared test server; among these tests, only storedLoginGoesHomeInANewProcess adds an
     * account to it.
     */
    private static CloudServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
    }

    @After
    public void clearConfig() {
        System.clearProperty("mypocket.remoteconfig");
        app.api.ApiCaller.INSTANCE.clear();
    }

    private Intent started;

    private String next() throws InterruptedException {
        started = start();
        return started == null ? null : started.getComponent().getClassName();
    }

    /** Starts the launcher screen; the screen it opens, or null. */
    public static Intent start() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Twenty rounds of idle plus a 20 ms sleep give the splash's background checks time to
        // finish. A route that takes longer shows up as null.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void newInstallOpensTheTermsAgreement() throws Exception {
        assertEquals(TermsAgreementActivity.class.getName(), next());
    }

    @Test
    public void maintenanceMessageOpensMaintenance() throws Exception {
        File file = File.createTempFile("remoteconfig", ".json");
        // Only a maintenance message is set, and that is enough to route to the maintenance screen
        // instead of the terms.
        Files.writeString(file.toPath(), "{\"maintenance_message\": \"Down for maintenance\"}");
        System.setProperty("mypocket.remoteconfig", file.getPath());
        assertEquals(MaintenanceActivity.class.getName(), next());
    }

    @Test
    public void higherBuildNumberOpensForceUpdate() throws Exception {
        File file = File.createTempFile("remoteconfig", ".json");
        // 155 is above the app's build number, so an update is forced and the title and message
        // are passed on as extras.
        Files.writeString(file.toPath(), "{\"force_update_android\": {\"buildNo\": 155, \"title\": \"New version\", \"message\": \"Please update\"}}");
        System.setProperty("mypocket.remoteconfig", file.getPath());
        assertEquals(ForceUpdateActivity.class.getName(), next());
        assertEquals("New version", started.getStringExtra("key_force_update_title"));
        assertEquals("Please update", started.getStringExtra("key_force_update_message"));
    }

    @Test
    public void sameBuildNumberDoesNotForceAnUpdate() throws Exception {
        File file = File.createTempFile("remoteconfig", ".json");
        // Equal to the app's own build number, so no update is forced and a new install still goes
        // to the terms.
        Files.writeString(file.toPath(), "{\"force_update_android\": {\"buildNo\": 154, \"title\": \"t\", \"message\": \"m\"}}");
        System.setProperty("mypocket.remoteconfig", file.getPath());
        assertEquals(TermsAgreementActivity.class.getName(), next());
    }

    @Test
    public void agreedWithoutLoginOpensLogin() throws Exception {
        // Marks the terms as agreed at the revision the splash accepts. With no stored login, the
        // splash then goes to login.
        prefs().edit().putString("agreed_revision", "20230531").commit();
        assertEquals(LoginActivity.class.getName(), next());
    }

    @Test
    public void loggedInGoesThroughPermissionTutorialThenHome() throws Exception {
        prefs().edit().putString("agreed_revision", "20230531").commit();
        // Credentials are only stored, not refreshed against the server; being present is enough
        // for the splash to move past login.
        app.api.ApiCaller.INSTANCE.storeCredentials("splash01", "demo1234", "1");
        assertEquals(StoragePermissionActivity.class.getName(), next());
        // Each flag set here removes one step, so the next splash run moves on to the following
        // screen.
        prefs().edit().putBoolean("permission_already_read", true).commit();
        assertEquals(TutorialActivity.class.getName(), next());
        prefs().edit().putBoolean("tutorial_already_read", true).commit();
        assertEquals(BackupActivity.class.getName(), next());
    }

    /** A login kept in Realm survives a new process: home as that user, the expired token renewed there. */
    @Test
    public void storedLoginGoesHomeInANewProcess() throws Exception {
        server.addAccount("splash02", "demo1234", null);
        // Logs in through the login screen as LoginJobsTest does, so the login is stored the way
        // the app stores it.
        LoginJobsTest.login(LoginJobsTest.open(null), "splash02", "demo1234", null);
        prefs().edit().putString("agreed_revision", "20230531").putBoolean("permission_already_read", true)
                .putBoolean("tutorial_already_read", true).commit();
        // Clearing ApiCaller's in-memory state plays the part of the new process, so the splash
        // must restore the login ID from storage.
        app.api.ApiCaller.INSTANCE.clear();
        assertEquals(BackupActivity.class.getName(), next());
        assertEquals("splash02", app.api.ApiCaller.INSTANCE.getLoginId());
        // Home is built from the splash's own intent. The test then waits up to 200 rounds of 50
        // ms for the disk usage text to become visible.
        BackupActivity home = Robolectric.buildActivity(BackupActivity.class, started).setup().get();
        TextView usage = home.findViewById(R.id.disk_usage_text_1);
        for (int i = 0; i < 200 && usage.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, usage.getVisibility());
        // A non-empty static token shows that the expired token was renewed once the home screen
        // loaded.
        assertFalse(app.api.ApiCaller.token.isEmpty());
    }

    @Test
    public void unacknowledgedPurchaseOpensTheRetryScreen() throws Exception {
        // Registers one purchase of the product, with a purchase token, for this package. The
        // splash finds it and routes to the retry screen with its request data.
        com.android.billingclient.api.BillingStandIn.setPurchases(com.android.billingclient.api.BillingStandIn.purchase(
                app.billing.ChildViewHelper.PRODUCT_ID, "GPA.1", "token-1", RuntimeEnvironment.getApplication().getPackageName()));
        try {
            assertEquals(jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionInputRetryActivity.class.getName(), next());
            assertEquals(true, started.hasExtra("key_contract_go_request_data"));
        } finally {
            // Cleared in finally, so later tests see no purchase even when an assertion fails.
            com.android.billingclient.api.BillingStandIn.clear();
        }
    }

    /**
     * The default shared preferences, where these tests set the agreement, permission and tutorial
     * flags the splash routes on.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
