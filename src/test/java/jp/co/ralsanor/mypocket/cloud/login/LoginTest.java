/*
 * One Robolectric test logs in with an account added to the shared test server in @BeforeClass,
 * after pointing the API base property at that server. It types the credentials and clicks login,
 * then alternately idles the main looper and sleeps 50 ms for up to 100 rounds until a started
 * activity is recorded. It prints the next screen and the names of all logged analytics events,
 * then checks that a login event was among them.
 */
package jp.co.ralsanor.mypocket.cloud.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import jp.co.ralsanor.mypocket.cloud.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.CloudServer;

/** Login against the server replacement: a registered ID and password lead on and log the login event. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static CloudServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = app.account.TestCloud.INSTANCE.getServer();
        server.addAccount("login01", "demo1234", null);
        System.setProperty("mypocket.api.base", server.baseUrl());
    }

    @Test
    public void validLoginOpensTheNextScreen() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.txtEditTextUser)).setText("login01");
        ((EditText) activity.findViewById(R.id.txtEditTextPassword)).setText("demo1234");
        assertTrue(activity.findViewById(R.id.tvLoginBtn).isEnabled());
        activity.findViewById(R.id.tvLoginBtn).performClick();
        Intent next = null;
        // About five seconds of polling; the login request completes off the main thread and its
        // result is posted back to the looper.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        System.out.println("login opens " + next.getComponent().getClassName());
        boolean logged = false;
        // Each logged event's first element is its name; only an exact, case-sensitive login match
        // counts.
        for (Object[] event : FirebaseAnalytics.loggedEvents()) {
            System.out.println("event " + event[0]);
            logged |= "login".equals(event[0]);
        }
        assertTrue(logged);
    }
}
