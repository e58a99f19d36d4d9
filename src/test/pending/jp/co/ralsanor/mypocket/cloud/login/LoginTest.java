package jp.co.ralsanor.mypocket.cloud.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.permission.StoragePermissionActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.CloudServer;

/** Login against the server replacement: a valid ID and password lead on; a wrong password shows the error dialog. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private CloudServer server;

    @Before
    public void startServer() throws Exception {
        server = new CloudServer().start();
        server.addAccount("demo", "demo1234", null);
        System.setProperty("mypocket.api.base", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.close();
    }

    private LoginActivity login(String id, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.txtEditTextUser)).setText(id);
        ((EditText) activity.findViewById(R.id.txtEditTextPassword)).setText(password);
        activity.findViewById(R.id.tvLoginBtn).performClick();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return activity;
    }

    @Test
    public void validLoginOpensTheNextScreen() throws Exception {
        LoginActivity activity = login("demo", "demo1234");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StoragePermissionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        LoginActivity activity = login("demo", "wrong999");
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog");
        assertNotNull(dialog);
        assertTrue(dialog.getArguments().getString("title").length() > 0);
    }
}
