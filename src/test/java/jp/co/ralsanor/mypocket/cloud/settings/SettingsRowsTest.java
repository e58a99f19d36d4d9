/*
 * Checks where each of the settings screen's rows 1 to 5 leads, once a server account is logged in
 * so the screen can open. Each row is clicked in turn, and the intent it started is taken off the
 * shadow activity and compared with the expected action, data, extra or target class.
 */
package jp.co.ralsanor.mypocket.cloud.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.ralsanor.mypocket.cloud.home.FaceLabelActivity;
import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity;

/** The settings rows open the help URL, notification settings, contacts restore, faces and the support URL. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {
    @BeforeClass
    public static void server() {
        // The base URL property is set before any activity is built, so the app's API calls go to
        // the shared test server. The account is added without a mail address.
        System.setProperty("mypocket.api.base", app.account.TestCloud.INSTANCE.getServer().baseUrl());
        app.account.TestCloud.INSTANCE.getServer().addAccount("rows01", "demo1234", null);
    }

    /** Logged in, as the settings screen is opened from home. */
    @org.junit.Before
    public void login() {
        app.api.ApiCaller.INSTANCE.storeCredentials("rows01", "demo1234", "1");
        app.api.ApiCaller.INSTANCE.refreshToken(null);
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // There are six slots so that slot n holds row n's intent; slot 0 stays empty because row
        // 0 is never clicked. Each intent is taken right after its click, so one row's intent is
        // never read for another.
        Intent[] opened = new Intent[6];
        for (int row = 1; row <= 5; row++) {
            settings.binding.rows[row].performClick();
            opened[row] = shadowOf(settings).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, opened[1].getAction());
        assertEquals(settings.getString(jp.co.ralsanor.mypocket.cloud.R.string.settings_help_url), opened[1].getDataString());
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", opened[2].getAction());
        assertEquals(settings.getPackageName(), opened[2].getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertEquals(SelneVioActivity.class.getName(), opened[3].getComponent().getClassName());
        assertEquals(FaceLabelActivity.class.getName(), opened[4].getComponent().getClassName());
        assertEquals(settings.getString(jp.co.ralsanor.mypocket.cloud.R.string.settings_support_url), opened[5].getDataString());
    }
}
