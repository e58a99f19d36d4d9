/*
 * Adds one account to the shared test cloud once for the whole class and points the API base
 * property at it. The test stores that account's credentials, refreshes the token, opens the home
 * activity, and polls for up to 10 s until the disk usage text becomes visible, then checks that
 * it is not empty.
 */
package jp.co.ralsanor.mypocket.cloud.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.ralsanor.mypocket.cloud.R;
import server.CloudServer;

/** The home screen opens and, once the user info has come back, shows the disk usage text. */
@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startServer() throws Exception {
        cloud = app.account.TestCloud.INSTANCE.getServer();
        cloud.addAccount("home01", "demo1234", null);
        System.setProperty("mypocket.api.base", cloud.baseUrl());
    }


    @Test
    public void showsDiskUsageFromUserInfo() throws Exception {
        app.api.ApiCaller.INSTANCE.storeCredentials("home01", "demo1234", "1");
        // Fetches a token with the stored credentials before the activity starts.
        app.api.ApiCaller.INSTANCE.refreshToken(null);
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        TextView usage = activity.findViewById(R.id.disk_usage_text_1);
        // Polls against a wall-clock deadline, idling the main looper each round so callbacks
        // posted by background work get to run.
        while (usage.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, usage.getVisibility());
        assertFalse(usage.getText().toString().isEmpty());
    }
}
