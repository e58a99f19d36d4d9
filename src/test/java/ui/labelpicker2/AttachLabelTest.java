package ui.labelpicker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.play_billing.E_2;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.entities.response.Category;
import server.Account;
import server.CloudServer;
import server.Label;
import server.Node;

/**
 * Issue 13, attach a label to many files: the label picker as the list opens it (E_2.q with the
 * labels and the selected file ids); a tap on a label row puts that label on every selected file on
 * the server, keeping the labels they had. Detach: the label's screen (LabelSynoRioActivity) in detach
 * mode takes the label off the selected file and leaves it on the others.
 */
@RunWith(RobolectricTestRunner.class)
public class AttachLabelTest {
    @Test
    public void labelRowAttachesToAllSelectedFiles() throws Exception {
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
        Account account = server.addAccount("attach01", "secret1", null);
        Node a = server.addFile(account, server.filesFolder(account), "a.jpg", new byte[] {1}, "2024-05-01T10:20:30+09:00");
        Node b = server.addFile(account, server.filesFolder(account), "b.jpg", new byte[] {2}, "2024-05-02T10:20:30+09:00");
        Node c = server.addFile(account, server.filesFolder(account), "c.jpg", new byte[] {3}, "2024-05-03T10:20:30+09:00");
        Label family = server.addLabel(account, "家族", a);
        Label travel = server.addLabel(account, "旅行");
        app.api.ApiCaller.INSTANCE.clear();
        app.api.ApiCaller.INSTANCE.storeCredentials("attach01", "secret1", "1");

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LabelPickerFragment picker = (LabelPickerFragment) E_2.q(
                Arrays.asList(new Category("1", family.id, "家族"), new Category("0", travel.id, "旅行")),
                Arrays.asList(a.id, b.id, c.id), null);
        picker.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = picker.requireView().findViewById(R.id.rv_labels);
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 creates a label, row 1 is the favourite, then the labels in order.
        assertEquals(4, rows.getAdapter().getItemCount());
        android.os.Bundle[] heard = new android.os.Bundle[1];
        host.getSupportFragmentManager().setFragmentResultListener("LabelPickerDialogFragment_request_key", host, (key, result) -> heard[0] = result);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        for (int i = 0; i < 200 && heard[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The list hears the attach: event 1 with the label's name.
        assertEquals(1, heard[0].getInt("result_event_key"));
        assertEquals("旅行", heard[0].getString("result_label_name"));
        // Every file took the label, so the picker has closed.
        for (int i = 0; i < 20 && picker.isAdded(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(!picker.isAdded());
        assertEquals(new java.util.HashSet<>(Arrays.asList(family.id, travel.id)), a.tagIds);
        assertEquals(Collections.singleton(travel.id), b.tagIds);
        assertEquals(Collections.singleton(travel.id), c.tagIds);
    }

    @Test
    public void detachModeTakesTheLabelOffTheSelectedFile() throws Exception {
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
        Account account = server.addAccount("attach02", "secret1", null);
        Node a = server.addFile(account, server.filesFolder(account), "a.jpg", new byte[] {1}, "2024-05-01T10:20:30+09:00");
        Node b = server.addFile(account, server.filesFolder(account), "b.jpg", new byte[] {2}, "2024-05-02T10:20:30+09:00");
        Label travel = server.addLabel(account, "旅行", a, b);
        app.api.ApiCaller.INSTANCE.clear();
        app.api.ApiCaller.INSTANCE.storeCredentials("attach02", "secret1", "1");

        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                jp.co.ralsanor.mypocket.cloud.label.LabelSynoRioActivity.class)
                .putExtra("label_id", travel.id).putExtra("label_name", "旅行").putExtra("screen_type", backup2.ScreenType.CATEGORY);
        jp.co.ralsanor.mypocket.cloud.label.LabelSynoRioActivity activity =
                Robolectric.buildActivity(jp.co.ralsanor.mypocket.cloud.label.LabelSynoRioActivity.class, intent).setup().get();
        backup2.SynoRioListFragment list = (backup2.SynoRioListFragment) activity.getSupportFragmentManager().findFragmentByTag("SynoRioListFragment");
        for (int i = 0; i < 200 && list.presenter.getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, list.presenter.getCount());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.detach));
        assertTrue(list.presenter.isSelectionMode());
        // The tap on file b, as the selection library reports it to the list's selection state.
        list.presenter.getSelection().getSelected().add(b.id);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.delete));
        for (int i = 0; i < 200 && list.presenter.getCount() != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(Collections.singleton(travel.id), a.tagIds);
        assertTrue(b.tagIds.isEmpty());
        assertEquals(1, list.presenter.getCount());
    }

    @Test
    public void pickerActivityAttachesTheLabel() throws Exception {
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
        Account account = server.addAccount("attach03", "secret1", null);
        Node a = server.addFile(account, server.filesFolder(account), "a.jpg", new byte[] {1}, "2024-05-01T10:20:30+09:00");
        Node b = server.addFile(account, server.filesFolder(account), "b.jpg", new byte[] {2}, "2024-05-02T10:20:30+09:00");
        Node c = server.addFile(account, server.filesFolder(account), "c.jpg", new byte[] {3}, "2024-05-03T10:20:30+09:00");
        Label travel = server.addLabel(account, "旅行");
        app.api.ApiCaller.INSTANCE.clear();
        app.api.ApiCaller.INSTANCE.storeCredentials("attach03", "secret1", "1");

        // The label screen's add_photo opens the picker with these extras.
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                jp.co.ralsanor.mypocket.cloud.label.SynoRioPickerActivity.class)
                .putExtra("file_type", "photo").putExtra("label_id", travel.id).putExtra("label_name", "旅行");
        jp.co.ralsanor.mypocket.cloud.label.SynoRioPickerActivity picker =
                Robolectric.buildActivity(jp.co.ralsanor.mypocket.cloud.label.SynoRioPickerActivity.class, intent).setup().get();
        backup2.SynoRioListFragment list = picker.findListFragment();
        for (int i = 0; i < 200 && list.presenter.getCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        for (int i = 0; i < 3; i++) list.toggleSelection(i);
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) picker.toolbarBinding.w;
        toolbar.getMenu().performIdentifierAction(R.id.action_confirm, 0);
        for (int i = 0; i < 200 && !picker.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).getResultCode());
        for (Node n : Arrays.asList(a, b, c)) assertEquals(Collections.singleton(travel.id), n.tagIds);
    }
}
