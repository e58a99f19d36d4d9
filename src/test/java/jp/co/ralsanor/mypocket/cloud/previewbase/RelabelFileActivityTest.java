/*
 * Runs the relabel screen against the in-process test server, given an intent that carries a
 * FileDetail and a Category array. The screen's RecyclerView lists a create row, a favourite row
 * and one row per category. Each test lays the list out, ticks checkboxes or taps the create row,
 * then polls the main looper while the server call completes off the main thread. Results are
 * checked on the server-side objects (Node.tagIds, Account.label) and on the activity's result
 * intent or presenter.
 */
package jp.co.ralsanor.mypocket.cloud.previewbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media.local.FileDetail;
import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.entities.response.Category;
import server.Account;
import server.CloudServer;
import server.Label;
import server.Node;

/**
 * Relabel one file, through the relabel screen the preview starts: ticking one label and
 * unticking another, then save, leaves exactly the ticked labels on the server and returns them.
 */
@RunWith(RobolectricTestRunner.class)
public class RelabelFileActivityTest {
    @Test
    public void savesExactlyTheTickedLabels() throws Exception {
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
        Account account = server.addAccount("relabel02", "secret1", null);
        // The file starts with the first label attached; the second label exists on the server but
        // is on no file.
        Node file = server.addFile(account, server.filesFolder(account), "a.jpg", new byte[] {1}, "2024-05-01T10:20:30+09:00");
        Label travel = server.addLabel(account, "旅行", file);
        Label family = server.addLabel(account, "家族");
        // clear drops credentials or a token left by another test before this account's
        // credentials are stored.
        app.api.ApiCaller.INSTANCE.clear();
        app.api.ApiCaller.INSTANCE.storeCredentials("relabel02", "secret1", "1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelabelFileActivity.class)
                .putExtra("file_detail", new FileDetail(file.id, "a.jpg", "2024-05-01", Arrays.asList(travel.id), "", "1"))
                .putExtra("category_list", new Category[] {new Category("1", travel.id, "旅行"), new Category("0", family.id, "家族")});
        RelabelFileActivity activity = Robolectric.buildActivity(RelabelFileActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // Tall enough for all four rows to bind; without a layout,
        // findViewHolderForAdapterPosition would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 3000);
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 creates a label, row 1 is the favourite, then 旅行 and 家族.
        assertEquals(4, rows.getAdapter().getItemCount());
        Toolbar toolbar = (Toolbar) activity.toolbarBinding.getSecondary();
        // Save stays off while the ticks match the file's current labels.
        assertTrue(!toolbar.getMenu().findItem(R.id.save).isEnabled());
        ((CheckBox) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.label_checkbox)).performClick();
        ((CheckBox) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.label_checkbox)).performClick();
        // After unticking the first label and ticking the second, the selection differs from the
        // file's labels, so save turns on.
        assertTrue(toolbar.getMenu().findItem(R.id.save).isEnabled());
        // Fires the save menu item as a tap on it would.
        toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        // Polls up to 200 times with a 50 ms sleep, about ten seconds, until the screen finishes
        // after the server answers.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The server's tag set now holds only the second label, so the untick removed the first
        // label rather than leaving it in place.
        assertEquals(Collections.singleton(family.id), file.tagIds);
        // Compared as sets, so the order of ids in the result extra does not matter.
        assertEquals(new HashSet<>(Arrays.asList(family.id)),
                new HashSet<>(Arrays.asList(shadowOf(activity).getResultIntent().getStringArrayExtra("tag_ids"))));
    }

    /** Row 0 opens the create dialog; the new label is made on the server, ticked, and a snackbar says so. */
    @Test
    public void createsALabelFromRowZero() throws Exception {
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
        Account account = server.addAccount("relabel03", "secret1", null);
        Node file = server.addFile(account, server.filesFolder(account), "b.jpg", new byte[] {1}, "2024-05-01T10:20:30+09:00");
        app.api.ApiCaller.INSTANCE.clear();
        app.api.ApiCaller.INSTANCE.storeCredentials("relabel03", "secret1", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelabelFileActivity.class)
                .putExtra("file_detail", new FileDetail(file.id, "b.jpg", "2024-05-01", Collections.emptyList(), "", "1"))
                .putExtra("category_list", new Category[0]);
        RelabelFileActivity activity = Robolectric.buildActivity(RelabelFileActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 3000);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping row 0 shows a RenameDialogFragment; the idle lets the fragment transaction
        // commit before the fragments are searched.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.cloud.callback.RenameDialogFragment dialog = null;
        // Keeps the last RenameDialogFragment found. If there is none, dialog stays null and the
        // next line throws.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.cloud.callback.RenameDialogFragment) dialog = (app.cloud.callback.RenameDialogFragment) f;
        }
        android.app.Dialog shown = dialog.getDialog();
        ((android.widget.EditText) shown.findViewById(R.id.edit_text)).setText("新規");
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) shown).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The expected message is built from the same string resource with the new name filled in.
        String message = activity.getString(R.string.message_category_creation_completed, "新規");
        boolean said = false;
        // Polls until the message appears anywhere in the window's view tree, stopping at the
        // first sighting or after about ten seconds.
        for (int i = 0; i < 200 && !said; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            said = hasText(activity.getWindow().getDecorView(), message);
        }
        // Each selected id is looked up on the server account, and one of them must name the new
        // label, so the label was created on the server and also ticked.
        assertTrue(activity.presenter.getSelectedTagIds().stream().anyMatch(id -> account.label((String) id) != null && "新規".equals(account.label((String) id).name)));
        assertTrue(said);
    }

    /**
     * Walks the view tree depth first and returns true at the first TextView whose text matches.
     * contentEquals compares CharSequence content, so styled text still matches.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (hasText(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
