/*
 * Runs the password share flow end to end against the test cloud server. The test seeds an account
 * with one three-byte file and opens the share dialog from ShareDialogFactory in a bare activity.
 * It then types a bad password and a good one, presses save, and downloads the link. Credentials
 * are cleared and stored first, so the dialog's share request runs as that account. Robolectric's
 * main looper runs posted work only when idled, so the test idles it after showing the dialog and
 * while waiting for the link.
 */
package app.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.fileshare.FileShareDialogFragment;
import app.fileshare.MediaViewMode;
import jp.co.ralsanor.mypocket.cloud.R;
import server.Account;
import server.CloudServer;
import server.Node;

/**
 * Share with a password: the preview's share sheet (as ShareDialogFactory builds it) refuses a
 * password with characters it doesn't take, and with a good one shows the server's share link, which
 * then gives the file's bytes for that password.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    @Test
    public void sharesWithAPassword() throws Exception {
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
        Account account = server.addAccount("share01", "secret1", null);
        Node file = server.addFile(account, server.filesFolder(account), "a.jpg", new byte[] {7, 8, 9}, "2024-05-01T10:20:30+09:00");
        app.api.ApiCaller.INSTANCE.clear();
        app.api.ApiCaller.INSTANCE.storeCredentials("share01", "secret1", "1");

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FileShareDialogFragment dialog = ShareDialogFactory.newInstance(Arrays.asList(file.id), MediaViewMode.PHOTO_PREVIEW);
        dialog.a0(p0.S_2.of(host.getSupportFragmentManager()), "e");
        // Idling lets the fragment transaction and the dialog's view creation run, so requireView
        // below has a view to return.
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View root = dialog.requireView();

        ((android.widget.RadioGroup) root.findViewById(R.id.password_toggle_radio)).check(R.id.password_set);
        EditText password = root.findViewById(R.id.password_text);
        TextInputLayout layout = root.findViewById(R.id.confirmPassword);
        // The space and the exclamation mark make this value fail the character check. That puts
        // the error on the confirmPassword layout and keeps save disabled.
        password.setText("pass word!");
        assertEquals(host.getString(R.string.error_password_chars), String.valueOf(layout.getError()));
        assertFalse(root.findViewById(R.id.save).isEnabled());

        password.setText("pass1234");
        assertTrue(root.findViewById(R.id.save).isEnabled());
        root.findViewById(R.id.save).performClick();
        TextView link = root.findViewById(R.id.share_link);
        // Polls up to 200 times, 50 ms apart (about 10 seconds), idling the looper each time until
        // the share answer fills the link text. On timeout the assertion below fails with the
        // empty url as its message.
        for (int i = 0; i < 200 && link.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        String url = link.getText().toString();
        assertTrue(url, url.startsWith(server.baseUrl() + "share/"));
        // The link is opened with the same password as a query parameter, and the bytes read must
        // equal the 7, 8, 9 file seeded above.
        try (InputStream in = new URL(url + "?password=pass1234").openStream()) {
            assertTrue(Arrays.equals(new byte[] {7, 8, 9}, in.readAllBytes()));
        }
    }
}
