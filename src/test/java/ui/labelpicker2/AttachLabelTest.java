/*
 * Runs the label-attach flows under Robolectric against the shared TestCloud server. Each test
 * adds its own account, files and labels there, points the app at the server's base URL, signs in
 * through ApiCaller, works the screens, then checks each file's tagIds on the server. A tap's
 * result is not ready when the looper goes idle, so the waits idle the main looper and sleep in
 * bounded loops until the expected state shows, mostly 200 rounds of 50 ms, about 10 s.
 * labelScreen opens a label's screen, loadedList waits for its file list to fill, and touch plays
 * a timed finger down and up on a grid cell so a test can choose a long press or a tap.
 */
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
 * Attach a label to many files: the label picker as the list opens it (E_2.q with the
 * labels and the selected file ids); a tap on a label row puts that label on every selected file on
 * the server, keeping the labels they had. By touch on the grid's cells: the label's screen
 * (LabelSynoRioActivity) in detach mode takes the label off the tapped files; its picker attaches the
 * label to the tapped files; the files without a label are organised through the label picker.
 */
@RunWith(RobolectricTestRunner.class)
public class AttachLabelTest {
    @Test
    public void labelRowAttachesToAllSelectedFiles() throws Exception {
        // The server is a singleton shared by all tests, so each test signs up its own account
        // (attach01 to attach04) to keep its files and labels apart.
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        // Sends the app's API calls to this test server's base URL.
        System.setProperty("mypocket.api.base", server.baseUrl());
        Account account = server.addAccount("attach01", "secret1", null);
        // The timestamps a, b and c are one day apart, so their order on the server is fixed.
        Node a = server.addFile(account, server.filesFolder(account), "a.jpg", new byte[] {1}, "2024-05-01T10:20:30+09:00");
        Node b = server.addFile(account, server.filesFolder(account), "b.jpg", new byte[] {2}, "2024-05-02T10:20:30+09:00");
        Node c = server.addFile(account, server.filesFolder(account), "c.jpg", new byte[] {3}, "2024-05-03T10:20:30+09:00");
        // 家族 is already on a while 旅行 is on no file, so after the attach a must hold both labels,
        // which shows that old labels are kept.
        Label family = server.addLabel(account, "家族", a);
        Label travel = server.addLabel(account, "旅行");
        // Drops what a previous test left in ApiCaller before this account's credentials are
        // stored.
        app.api.ApiCaller.INSTANCE.clear();
        app.api.ApiCaller.INSTANCE.storeCredentials("attach01", "secret1", "1");

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // All three file ids go in as the selection, so one row tap must label three files.
        LabelPickerFragment picker = (LabelPickerFragment) E_2.q(
                Arrays.asList(new Category("1", family.id, "家族"), new Category("0", travel.id, "旅行")),
                Arrays.asList(a.id, b.id, c.id), null);
        picker.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's list is measured and laid out by hand so its view holders exist; otherwise
        // findViewHolderForAdapterPosition returns null.
        RecyclerView rows = picker.requireView().findViewById(R.id.rv_labels);
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 creates a label, row 1 is the favourite, then the labels in order.
        assertEquals(4, rows.getAdapter().getItemCount());
        // A one-slot array, because the lambda may only capture an effectively final local.
        android.os.Bundle[] heard = new android.os.Bundle[1];
        // Registered before the click so a result set at once is not missed; the key must match
        // the one the picker sets its result under.
        host.getSupportFragmentManager().setFragmentResultListener("LabelPickerDialogFragment_request_key", host, (key, result) -> heard[0] = result);
        // Position 3 is the second label, 旅行.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Up to 200 × 50 ms, about 10 s, for the server calls behind the tap to finish and the
        // result to arrive.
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
        // a keeps 家族 and gains 旅行; b and c had no label and now hold only 旅行.
        assertEquals(new java.util.HashSet<>(Arrays.asList(family.id, travel.id)), a.tagIds);
        assertEquals(Collections.singleton(travel.id), b.tagIds);
        assertEquals(Collections.singleton(travel.id), c.tagIds);
    }

    @Test
    public void detachModeTakesTheLabelOffTheTappedFiles() throws Exception {
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
        Account account = server.addAccount("attach02", "secret1", null);
        Node a = server.addFile(account, server.filesFolder(account), "a.jpg", new byte[] {1}, "2024-05-01T10:20:30+09:00");
        Node b = server.addFile(account, server.filesFolder(account), "b.jpg", new byte[] {2}, "2024-05-02T10:20:30+09:00");
        Node c = server.addFile(account, server.filesFolder(account), "c.jpg", new byte[] {3}, "2024-05-03T10:20:30+09:00");
        // 旅行 starts on all three files, so detaching it from b and c must leave it on a alone.
        Label travel = server.addLabel(account, "旅行", a, b, c);
        app.api.ApiCaller.INSTANCE.clear();
        app.api.ApiCaller.INSTANCE.storeCredentials("attach02", "secret1", "1");

        jp.co.ralsanor.mypocket.cloud.label.LabelSynoRioActivity activity = labelScreen(travel.id, "旅行");
        // Waits until the label's list holds all three files, since positions are only valid once
        // they are loaded.
        backup2.SynoRioListFragment list = loadedList(activity, 3);
        // clickMenuItem returns true only when the menu item was found and handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.detach));
        RecyclerView grid = list.getBinding().synoRioGridView;
        // Newest first: c, b, a. A long press on c, taps on b and a, and a second tap takes a off again.
        touch(grid, 0, 1000);
        touch(grid, 1, 50);
        touch(grid, 2, 50);
        touch(grid, 2, 50);
        // a was tapped twice and is selected no longer, so b and c remain.
        assertEquals(new java.util.HashSet<>(Arrays.asList(b.id, c.id)), list.presenter.getSelection().getSelectedIds());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.delete));
        // The label's list drops the detached files, so a count of 1 means the server calls are
        // done.
        for (int i = 0; i < 200 && list.presenter.getCount() != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(Collections.singleton(travel.id), a.tagIds);
        assertTrue(b.tagIds.isEmpty() && c.tagIds.isEmpty());
        assertEquals(1, list.presenter.getCount());
    }

    @Test
    public void labelScreenPickerAttachesTheLabelToTappedFiles() throws Exception {
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
        Account account = server.addAccount("attach03", "secret1", null);
        Node a = server.addFile(account, server.filesFolder(account), "a.jpg", new byte[] {1}, "2024-05-01T10:20:30+09:00");
        Node b = server.addFile(account, server.filesFolder(account), "b.jpg", new byte[] {2}, "2024-05-02T10:20:30+09:00");
        Node c = server.addFile(account, server.filesFolder(account), "c.jpg", new byte[] {3}, "2024-05-03T10:20:30+09:00");
        // 旅行 starts on no file.
        Label travel = server.addLabel(account, "旅行");
        app.api.ApiCaller.INSTANCE.clear();
        app.api.ApiCaller.INSTANCE.storeCredentials("attach03", "secret1", "1");

        jp.co.ralsanor.mypocket.cloud.label.LabelSynoRioActivity label = labelScreen(travel.id, "旅行");
        // The picker starts for a result; Robolectric does not launch it, so the test builds it
        // from the recorded intent.
        assertTrue(shadowOf(label).clickMenuItem(R.id.add_photo));
        android.content.Intent intent = shadowOf(label).getNextStartedActivityForResult().intent;
        jp.co.ralsanor.mypocket.cloud.label.SynoRioPickerActivity picker =
                Robolectric.buildActivity(jp.co.ralsanor.mypocket.cloud.label.SynoRioPickerActivity.class, intent).setup().get();
        backup2.SynoRioListFragment list = loadedList(picker, 3);
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) picker.toolbarBinding.w;
        android.view.MenuItem confirm = toolbar.getMenu().findItem(R.id.action_confirm);
        // Newest first: c, b, a. Taps on c and a.
        touch(list.getBinding().synoRioGridView, 0, 50);
        touch(list.getBinding().synoRioGridView, 2, 50);
        assertTrue(confirm.isEnabled());
        // The cells show the selection.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Position 2 is a, which was tapped; position 1 is b, which was not.
        assertTrue(((android.widget.CheckBox) list.getBinding().synoRioGridView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.select_check)).isChecked());
        assertTrue(!((android.widget.CheckBox) list.getBinding().synoRioGridView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.select_check)).isChecked());
        toolbar.getMenu().performIdentifierAction(R.id.action_confirm, 0);
        // The picker finishes itself once the attach is done; waits up to about 10 s.
        for (int i = 0; i < 200 && !picker.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // RESULT_OK is what the label screen receives back from the picker.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Collections.singleton(travel.id), a.tagIds);
        assertTrue(b.tagIds.isEmpty());
        assertEquals(Collections.singleton(travel.id), c.tagIds);
    }

    /** Files without a label: the label list's row for tag "0" opens their screen; organise, two cells, Done, and a label in the picker labels them. */
    @Test
    public void filesWithoutALabelAreOrganisedThroughThePicker() throws Exception {
        Account account = backup2.CreateLabelTest.signedIn("attach04");
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        Node a = server.addFile(account, server.filesFolder(account), "a.jpg", new byte[] {1}, "2024-05-01T10:20:30+09:00");
        Node b = server.addFile(account, server.filesFolder(account), "b.jpg", new byte[] {2}, "2024-05-02T10:20:30+09:00");
        Node c = server.addFile(account, server.filesFolder(account), "c.jpg", new byte[] {3}, "2024-05-03T10:20:30+09:00");
        // Only d carries 旅行, so a, b and c are the three files without a label.
        Node d = server.addFile(account, server.filesFolder(account), "d.jpg", new byte[] {4}, "2024-05-04T10:20:30+09:00");
        Label travel = server.addLabel(account, "旅行", d);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        backup2.LabelTopFragment top = backup2.CreateLabelTest.labelTop(host);
        RecyclerView rows = top.requireView().findViewById(R.id.labelTopRecyclerView);
        // Three rows: the create row, 旅行, then the files without a label.
        backup2.CreateLabelTest.waitForRows(rows, 3);
        // The create row, 旅行, then the files without a label.
        java.util.List<String> texts = new java.util.ArrayList<>();
        backup2.CreateLabelTest.collectTexts(rows.findViewHolderForAdapterPosition(2).itemView, texts);
        // The collected texts serve as the failure message, so a miss shows what the row held.
        assertTrue(texts.toString(), texts.contains("ラベルなし") && texts.contains("3 items"));
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        android.content.Intent intent = shadowOf(host).getNextStartedActivity();
        // Label id "0" opens the same label screen, listing the files without a label.
        assertEquals("0", intent.getStringExtra("label_id"));
        jp.co.ralsanor.mypocket.cloud.label.LabelSynoRioActivity screen =
                Robolectric.buildActivity(jp.co.ralsanor.mypocket.cloud.label.LabelSynoRioActivity.class, intent).setup().get();
        // d is left out of this list, so three files remain, newest first: c, b, a.
        backup2.SynoRioListFragment list = loadedList(screen, 3);

        assertTrue(shadowOf(screen).clickMenuItem(R.id.backup));
        // Newest first: c, b, a. A long press on c, a tap on a.
        touch(list.getBinding().synoRioGridView, 0, 1000);
        touch(list.getBinding().synoRioGridView, 2, 50);
        android.view.View done = screen.findViewById(R.id.done);
        assertTrue(done.isEnabled());
        done.performClick();
        // The picker appears as a fragment of the screen some time after the click, so the loop
        // polls the fragment list.
        LabelPickerFragment picker = null;
        for (int i = 0; i < 200 && picker == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // A fragment found before its view exists would make requireView throw, so only
                // one with a view is taken.
                if (f instanceof LabelPickerFragment && f.getView() != null) picker = (LabelPickerFragment) f;
            }
        }
        RecyclerView labels = picker.requireView().findViewById(R.id.rv_labels);
        backup2.CreateLabelTest.waitForRows(labels, 3);
        // Row 0 creates a label, row 1 is the favourite, then 旅行.
        labels.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Nothing on screen signals the end here, so the loop watches a's labels on the server.
        for (int i = 0; i < 200 && a.tagIds.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // c and a were selected and now hold 旅行; b was not touched and stays without a label.
        assertEquals(Collections.singleton(travel.id), a.tagIds);
        assertTrue(b.tagIds.isEmpty());
        assertEquals(Collections.singleton(travel.id), c.tagIds);
    }

    /**
     * Opens the screen of one label, given its id and name, in the CATEGORY screen type; setup()
     * takes the activity to the resumed state.
     */
    private static jp.co.ralsanor.mypocket.cloud.label.LabelSynoRioActivity labelScreen(String labelId, String name) {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                jp.co.ralsanor.mypocket.cloud.label.LabelSynoRioActivity.class)
                .putExtra("label_id", labelId).putExtra("label_name", name).putExtra("screen_type", backup2.ScreenType.CATEGORY);
        return Robolectric.buildActivity(jp.co.ralsanor.mypocket.cloud.label.LabelSynoRioActivity.class, intent).setup().get();
    }

    /** The screen's file list, once it holds count files. */
    private static backup2.SynoRioListFragment loadedList(androidx.fragment.app.FragmentActivity activity, int count) throws InterruptedException {
        // Idles first so the screen's fragment is added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        backup2.SynoRioListFragment list = (backup2.SynoRioListFragment) activity.getSupportFragmentManager().findFragmentByTag("SynoRioListFragment");
        // Waits up to about 10 s for the files to load from the server.
        for (int i = 0; i < 200 && list.presenter.getCount() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Fails here with a count mismatch, rather than later on a missing view holder.
        assertEquals(count, list.presenter.getCount());
        return list;
    }

    /** A finger on the grid's cell at position: down, held for holdMs (past the long-press timeout: a long press), up. */
    public static void touch(RecyclerView grid, int position, long holdMs) {
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Apart from the last touch, so two taps are not a double tap.
        looper.idleFor(java.time.Duration.ofMillis(500));
        android.view.View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        // The cell's centre, in the grid's own coordinates, because getLeft and getTop are
        // relative to the parent, which is the grid.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        // Robolectric's paused clock, which idleFor moves ahead, so the hold is seen in the event
        // times.
        long down = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        grid.dispatchTouchEvent(event);
        event.recycle();
        // A 50 ms hold ends as a tap; 1000 ms passes the long-press timeout, so the gesture counts
        // as a long press.
        looper.idleFor(java.time.Duration.ofMillis(holdMs));
        // Same downTime as the down event, with an eventTime later by the hold, so both events
        // form one gesture.
        event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0);
        grid.dispatchTouchEvent(event);
        event.recycle();
        // Runs the work that the up event posts to the looper, such as the click.
        looper.idle();
    }
}
