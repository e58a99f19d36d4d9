/*
 * Seeds the shared in-process test cloud with three photo files for one account, stores that
 * account's credentials and fakes a network with internet, then opens the delete-confirmation
 * activity with only two of the file ids. It waits until the activity's grid holds both files,
 * fires the delete menu action and waits for the activity to finish. It then checks that the
 * activity returned RESULT_OK with both ids in its success list, that both files are gone from the
 * server account, and that the third file is untouched.
 */
package jp.co.ralsanor.mypocket.cloud.deleteconfirmation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.cloud.api.MediaType;
import jp.co.ralsanor.mypocket.cloud.R;
import server.Account;
import server.CloudServer;
import server.Node;

/** The delete screen shows the chosen files in its grid, and its delete item removes them on the server. */
@RunWith(RobolectricTestRunner.class)
public class DeleteConfirmationTest {
    @Test
    public void deletesTheChosenFiles() throws Exception {
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        // The activity's API calls reach the test server through this system property, so it must
        // be set before the activity is built.
        System.setProperty("mypocket.api.base", server.baseUrl());
        Account account = server.addAccount("delete01", "secret1", null);
        Node a = server.addFile(account, server.filesFolder(account), "a.jpg", new byte[] {1}, "2024-05-01T10:20:30+09:00");
        Node b = server.addFile(account, server.filesFolder(account), "b.jpg", new byte[] {2}, "2024-05-02T10:20:30+09:00");
        // This file is not passed to the activity; it must still exist after the delete.
        Node keep = server.addFile(account, server.filesFolder(account), "c.jpg", new byte[] {3}, "2024-05-03T10:20:30+09:00");
        // The caller is a singleton shared across tests, so it is cleared before this account's
        // credentials are stored.
        app.api.ApiCaller.INSTANCE.clear();
        app.api.ApiCaller.INSTANCE.storeCredentials("delete01", "secret1", "1");
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities net = ShadowNetworkCapabilities.newInstance();
        shadowOf(net).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Marks the active network as having internet, so any connectivity check in the screen
        // sees it online.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), net);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeleteConfirmationActivity.class)
                .putExtra("file_ids_not_in_cache", new String[] {a.id, b.id})
                .putExtra("file_type", MediaType.PHOTO);
        ActivityController<DeleteConfirmationActivity> controller = Robolectric.buildActivity(DeleteConfirmationActivity.class, intent).setup();
        DeleteConfirmationActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.syno_rio_grid);
        // Up to 200 rounds of a main-looper idle plus 50 ms sleep (about 10 s), stopping once the
        // adapter exists and holds at least 2 items; work done off the main thread gets time to
        // post its results.
        for (int i = 0; i < 200 && (grid.getAdapter() == null || grid.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, grid.getAdapter().getItemCount());

        Toolbar toolbar = (Toolbar) activity.toolbarBinding.secondary;
        // Runs the delete item through the secondary toolbar's menu, the same path as a tap on it.
        toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The ids the activity reports as deleted come back under this extra of the result intent.
        ArrayList<String> deleted = shadowOf(activity).getResultIntent().getStringArrayListExtra("success_file_id_list");
        assertEquals(2, deleted.size());
        assertTrue(deleted.contains(a.id) && deleted.contains(b.id));
        // node returns null for an id the server no longer holds.
        assertNull(account.node(a.id));
        assertNull(account.node(b.id));
        assertEquals(keep, account.node(keep.id));
    }
}
