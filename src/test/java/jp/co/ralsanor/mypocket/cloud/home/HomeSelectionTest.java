/*
 * Robolectric tests of the home photo tab's selection mode, run against the shared test cloud
 * server. seed gives an account three photos, and selectTwo opens BackupActivity, starts selection
 * from the toolbar, taps two cells and returns the action mode's menu. Each of the first four
 * tests fires one item from that menu (download, share, label or delete), then waits through
 * idleUntil until the selection mode ends or the list changes. It then checks the server's nodes
 * and tags and the restored bottom navigation. The fields are filled by seed, selectTwo or the
 * month test, so touch and assertSelectionEnded only work after one of them has run.
 */
package jp.co.ralsanor.mypocket.cloud.home;

import static backup2.DownloadFilesTest.idleUntil;
import static backup2.DownloadFilesTest.server;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.cloud.api.MediaType;
import backup2.DownloadFilesTest;
import backup2.SynoRioListFragment;
import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.deleteconfirmation.DeleteConfirmationActivity;
import jp.co.ralsanor.mypocket.cloud.home.search.SearchResultActivity;
import server.Account;
import server.Node;
import ui.labelpicker2.AttachLabelTest;

/**
 * On the home screen's photo tab the toolbar item starts selection (action mode with the
 * count in its title, bottom navigation hidden); two tapped files are then downloaded, shared,
 * labelled or deleted from the action mode's items, after which the mode ends. The month search results
 * host the selection the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a common phone size: Robolectric's default screen leaves the grid no room below the status card
public class HomeSelectionTest {
    private Account account;
    private Node a;
    private Node b;
    private Node c;
    /**
     * Set by selectTwo; the month test reassigns only list, from its SearchResultActivity, and
     * never sets home.
     */
    private BackupActivity home;
    private SynoRioListFragment list;

    /** A signed-in account with photos a, b and c of May 2024. */
    private void seed(String loginId) {
        // Each test passes its own login ID, so the three photos land in a fresh account on the
        // shared server.
        account = DownloadFilesTest.signedIn(loginId, false);
        // Distinct bytes per file let the download test match saved content to each name, and
        // timestamps one day apart put the grid in newest-first order c, b, a.
        a = server().addFile(account, server().filesFolder(account), "a.jpg", "bytes of a".getBytes(), "2024-05-01T10:20:30+09:00");
        b = server().addFile(account, server().filesFolder(account), "b.jpg", "bytes of b".getBytes(), "2024-05-02T10:20:30+09:00");
        c = server().addFile(account, server().filesFolder(account), "c.jpg", "bytes of c".getBytes(), "2024-05-03T10:20:30+09:00");
    }

    /** Home, photo tab with c, b, a (newest first); selection started from the toolbar and a and b tapped. */
    private Menu selectTwo(String loginId) throws InterruptedException {
        seed(loginId);
        home = Robolectric.buildActivity(BackupActivity.class).setup().get();
        // The photo tab's list fragment is attached asynchronously, so the next line idles until
        // findListFragment returns it.
        home.binding.bottomNavigation.setSelectedItemId(R.id.nav_photo);
        idleUntil(() -> home.findListFragment() != null, 20);
        list = home.findListFragment();
        // The loaded list shows the toolbar item.
        idleUntil(() -> home.binding.toolbar.getMenu().findItem(R.id.menu_all_backup).isVisible(), 200);
        assertEquals(3, list.presenter.getCount());
        // performIdentifierAction returns true only when some handler consumed the item, so this
        // also proves the item is wired.
        assertTrue(home.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_all_backup, 0));
        assertTrue(list.presenter.isSelectionMode());
        // Selection hides the bottom navigation; assertSelectionEnded later expects it VISIBLE
        // again.
        assertEquals(View.GONE, home.binding.bottomNavigation.getVisibility());
        // In newest-first order positions 1 and 2 are b and a; a 50 ms hold is a plain tap, unlike
        // the 1000 ms long press the month test uses.
        touch(1, 50);
        touch(2, 50);
        // The action mode bar is appcompat's own view; its title carries the selected count, here
        // 2.
        ActionBarContextView bar = home.findViewById(androidx.appcompat.R.id.action_mode_bar);
        assertEquals(home.getString(R.string.selected_n, 2), String.valueOf(bar.getTitle()));
        // The bar's ActionMenuView holds the selection items; without one the helper fails instead
        // of returning null.
        for (int n = 0; n < bar.getChildCount(); n++) {
            if (bar.getChildAt(n) instanceof ActionMenuView) return ((ActionMenuView) bar.getChildAt(n)).getMenu();
        }
        throw new AssertionError("no action menu");
    }

    /** A finger on the cell at position, held for holdMs. */
    private void touch(int position, long holdMs) {
        AttachLabelTest.touch(list.getBinding().synoRioGridView, position, holdMs);
    }

    /** The selection mode has ended: no check marks, the bottom navigation back. */
    private void assertSelectionEnded() {
        assertFalse(list.presenter.isSelectionMode());
        assertEquals(View.VISIBLE, home.binding.bottomNavigation.getVisibility());
    }

    @Test
    public void downloadsTheSelectedFiles() throws Exception {
        // Keyed by MediaStore row id, so each captured stream can be paired with the row's display
        // name below.
        Map<Long, ByteArrayOutputStream> data = new HashMap<>();
        Menu actions = selectTwo("homesel01");
        // Streams are registered for the Downloads URIs with ids 1 and 2; the two saved files must
        // be inserted under exactly these ids, or data.get returns null and the loop below fails.
        for (long id = 1; id <= 2; id++) {
            data.put(id, new ByteArrayOutputStream());
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                    Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, String.valueOf(id)), data.get(id));
        }
        actions.performIdentifierAction(R.id.selection_download, 0);
        // The selection mode ends once the action has run, so its end is the signal that both
        // files were written.
        idleUntil(() -> !list.presenter.isSelectionMode(), 300);
        Map<String, byte[]> saved = new HashMap<>();
        // DownloadFilesTest.Media.rows holds the ContentValues of each inserted row by id; its
        // _display_name joins each name to the bytes written to that id's stream.
        for (Map.Entry<Long, ContentValues> row : DownloadFilesTest.Media.rows.entrySet()) {
            saved.put(row.getValue().getAsString("_display_name"), data.get(row.getKey()).toByteArray());
        }
        // Exactly two saves: c was not selected and must not be downloaded.
        assertEquals(2, saved.size());
        assertArrayEquals(a.data, saved.get("a.jpg"));
        assertArrayEquals(b.data, saved.get("b.jpg"));
        assertSelectionEnded();
    }

    @Test
    public void sharesTheSelectedFiles() throws Exception {
        Menu actions = selectTwo("homesel02");
        actions.performIdentifierAction(R.id.selection_share, 0);
        // The share action shows a dialog fragment tagged ShareDialog; its view exists only after
        // the fragment is shown.
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("ShareDialog") != null, 20);
        View sheet = home.getSupportFragmentManager().findFragmentByTag("ShareDialog").requireView();
        // Saving asks the server for a link, which fills share_link asynchronously.
        sheet.findViewById(R.id.save).performClick();
        TextView link = sheet.findViewById(R.id.share_link);
        idleUntil(() -> link.getText().length() > 0, 200);
        // The link gives both files.
        int entries = 0;
        // The link is fetched from the test server and read as a zip; the try block closes both
        // streams, and two entries mean both selected files were packed.
        try (InputStream in = new URL(link.getText().toString()).openStream(); ZipInputStream zip = new ZipInputStream(in)) {
            while (zip.getNextEntry() != null) entries++;
        }
        assertEquals(2, entries);
        assertSelectionEnded();
    }

    @Test
    public void labelsTheSelectedFiles() throws Exception {
        Menu actions = selectTwo("homesel03");
        // Added after selection so the label picker, opened next, loads it as one of its rows.
        server().addLabel(account, "旅行");
        actions.performIdentifierAction(R.id.selection_label, 0);
        // A one-element array lets the idleUntil lambda store the fragment, since lambdas only
        // capture effectively final locals.
        ui.labelpicker2.LabelPickerFragment[] picker = new ui.labelpicker2.LabelPickerFragment[1];
        idleUntil(() -> {
            for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Only a picker whose view has been created is taken, because the next step reads
                // its RecyclerView.
                if (f instanceof ui.labelpicker2.LabelPickerFragment && f.getView() != null) picker[0] = (ui.labelpicker2.LabelPickerFragment) f;
            }
            return picker[0] != null;
        }, 200);
        RecyclerView rows = picker[0].requireView().findViewById(R.id.rv_labels);
        // Three rows are expected: create, favourite and the label added above.
        backup2.CreateLabelTest.waitForRows(rows, 3);
        // Row 0 creates a label, row 1 is the favourite (not made yet: created on the tap, its row
        // replaced), then 旅行.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tagging ends the selection mode, so waiting on it waits for the tag requests to finish.
        idleUntil(() -> !list.presenter.isSelectionMode(), 200);
        // The tap created exactly one label and attached it to a; its name is the favourite's
        // name.
        assertEquals(1, a.tagIds.size());
        assertEquals("お気に入り", account.label(a.tagIds.iterator().next()).name);
        // b got the same tag set as a, and c, not selected, stays untagged.
        assertEquals(a.tagIds, b.tagIds);
        // The snackbar confirms with the label's name filled into label_saved_photo.
        assertEquals(home.getString(R.string.label_saved_photo, "お気に入り"),
                ((android.widget.TextView) home.findViewById(R.id.snackbar_text)).getText().toString());
        assertTrue(c.tagIds.isEmpty());
        assertSelectionEnded();
    }

    @Test
    public void deletesTheSelectedFiles() throws Exception {
        Menu actions = selectTwo("homesel04");
        actions.performIdentifierAction(R.id.selection_delete, 0);
        // Delete does not remove files directly; it starts DeleteConfirmationActivity for a
        // result, which Robolectric records instead of launching.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(DeleteConfirmationActivity.class.getName(), started.intent.getComponent().getClassName());
        // The confirmation screen is built by hand from the captured intent, so it receives the
        // same selection the home screen sent.
        DeleteConfirmationActivity screen = Robolectric.buildActivity(DeleteConfirmationActivity.class, started.intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.syno_rio_grid);
        // The confirmation grid lists only the two selected files.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2, 200);
        ((androidx.appcompat.widget.Toolbar) screen.toolbarBinding.secondary).getMenu().performIdentifierAction(R.id.action_delete, 0);
        // The screen finishes after the delete, having set its result.
        idleUntil(screen::isFinishing, 200);
        // The result is handed back to the home activity by hand, which triggers the list reload
        // and the end of selection.
        shadowOf(home).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The list shrinks from three to one once the reload has run.
        idleUntil(() -> list.presenter.getCount() == 1, 200);
        // Both nodes are gone from the server account, not only from the list.
        assertNull(account.node(a.id));
        assertNull(account.node(b.id));
        assertEquals(Arrays.asList("c.jpg"), Arrays.asList(list.presenter.getFile(0).getFileName()));
        // The selection set is emptied as well, so no stale ids outlive the deleted files.
        assertTrue(list.presenter.getSelection().selectedIds().isEmpty());
        assertSelectionEnded();
    }

    /** The month search results host the list's selection too: a long press starts it, the count in the title. */
    @Test
    public void monthSearchResultsSelectByLongPress() throws Exception {
        // Only seed runs here; no home activity is created, so home stays unset.
        seed("homesel05");
        // The year, month and photo type extras select the month of the seeded photos, so all
        // three should appear in the results.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("extra_search_year", 2024).putExtra("extra_search_month", 5).putExtra("extra_search_file_type", MediaType.PHOTO);
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        list = screen.findListFragment();
        // The presenter is created after the fragment attaches, so the null check guards the first
        // polls.
        idleUntil(() -> list.presenter != null && list.presenter.getCount() == 3, 200);
        // Position 0 is c, the newest; a 1000 ms hold is a long press, which starts selection
        // without the toolbar item.
        touch(0, 1000);
        assertTrue(list.presenter.isSelectionMode());
        // The long-pressed cell alone is selected, and the title shows a count of 1.
        assertEquals(java.util.Collections.singleton(c.id), list.presenter.getSelection().selectedIds());
        ActionBarContextView bar = screen.findViewById(androidx.appcompat.R.id.action_mode_bar);
        assertEquals(screen.getString(R.string.selected_n, 1), String.valueOf(bar.getTitle()));
    }
}
