/*
 * Drives LabelTopFragment inside a bare AppCompatActivity against the test cloud server. signedIn
 * creates a fresh account and stores its login, and labelTop adds the fragment for the CATEGORY
 * tab. The tests wait on the UI by idling the main looper in 50 ms steps, mostly up to 200 times.
 * They then check the server account's labels, the RecyclerView's row count or the views'
 * visibility. createThenDuplicate creates a label through row 0's dialog and then repeats the same
 * name. The other two tests check when the list reloads on resume and what a failed first load
 * shows.
 */
package backup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.ralsanor.mypocket.cloud.R;
import server.Account;
import server.CloudServer;
import server.Label;

/**
 * Create a label from the label list (LabelTopFragment, CATEGORY): row 0 opens the name
 * dialog; a new name is created on the server and listed with count 0; the same name again brings
 * the dialog back with the duplicate message.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateLabelTest {
    @Test
    public void createThenDuplicate() throws Exception {
        Account account = signedIn("label03");

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LabelTopFragment top = labelTop(host);
        RecyclerView rows = top.requireView().findViewById(R.id.labelTopRecyclerView);
        // The create row comes first, so one row is enough to click position 0.
        waitForRows(rows, 1);

        createFromRowZero(host, rows, "旅行");
        Label created = null;
        // Polls the server's label map until a label with this name appears, for up to about 10
        // seconds.
        for (int i = 0; i < 200 && created == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            for (Label l : labels(account).values()) if ("旅行".equals(l.name)) created = l;
        }
        assertNotNull(created);
        // The create row, 旅行 and the files without a label.
        waitForRows(rows, 3);
        List<String> texts = new ArrayList<>();
        collectTexts(rows, texts);
        // The new label is listed with 0 items, since no file carries it yet.
        assertTrue(texts.toString(), texts.contains("旅行") && texts.contains("0 items"));

        createFromRowZero(host, rows, "旅行");
        AlertDialog again = null;
        for (int i = 0; i < 200 && again == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            DialogFragment d = shownDialog(host);
            // A shown dialog whose field still holds the name is the one brought back after the
            // duplicate answer.
            if (d != null && "旅行".equals(findEditText(d.getDialog().getWindow().getDecorView()).getText().toString())) again = (AlertDialog) d.getDialog();
        }
        assertNotNull(again);
        List<String> dialogTexts = new ArrayList<>();
        collectTexts(again.getWindow().getDecorView(), dialogTexts);
        assertTrue(dialogTexts.toString(), dialogTexts.contains(host.getString(R.string.message_label_exists)));
        // Still one label on the server, so the repeated name created nothing.
        assertEquals(1, labels(account).size());
    }

    /** The label list ends its refresh once loaded; back on it, the labels are fetched again only after a label's screen answered RESULT_OK. */
    @Test
    public void reloadsOnResumeOnlyAfterALabelScreenChangedSomething() throws Exception {
        Account account = signedIn("label04");

        org.robolectric.android.controller.ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        LabelTopFragment top = labelTop(screen.get());
        RecyclerView rows = top.requireView().findViewById(R.id.labelTopRecyclerView);
        waitForRows(rows, 1);
        // Waits for the first load's refresh indicator to stop, so the resume below starts from a
        // settled list.
        for (int i = 0; i < 200 && top.binding.swipeRefreshLayout.isRefreshing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(top.binding.swipeRefreshLayout.isRefreshing());
        // Added from elsewhere: not fetched on a plain return to the list.
        app.account.TestCloud.INSTANCE.getServer().addLabel(account, "仕事");
        // Pause then resume is a plain return to the list with no result from a label screen.
        screen.pause().resume();
        // A fixed wait of about one second, not a condition, because the expectation is that
        // nothing changes.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The create row and the files without a label.
        assertEquals(2, rows.getAdapter().getItemCount());

        // Called as a label screen's RESULT_OK answer would call it. The next resume must then
        // fetch the label added above, giving 3 rows.
        top.showLabelSnackBar(top.requireView(), android.app.Activity.RESULT_OK);
        screen.pause().resume();
        waitForRows(rows, 3);
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    /** A first load that fails shows only the error text: the list (with its create row) is hidden and the refresh ended. */
    @Test
    public void failedFirstLoadShowsTheErrorInsteadOfTheList() throws Exception {
        Account account = signedIn("label05");
        // The token is fetched while the login still works, before loginError makes every later
        // call of this account fail.
        app.api.ApiCaller.INSTANCE.refreshToken(null);
        // From now on every call of this account answers an error the app counts as an API error.
        account.loginError = "MPRS1000E";

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LabelTopFragment top = labelTop(host);
        // Waits up to about 10 seconds for the error view to become visible.
        for (int i = 0; i < 200 && top.binding.networkErrorView.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, top.binding.networkErrorView.getVisibility());
        assertEquals(View.GONE, top.binding.labelTopRecyclerView.getVisibility());
        assertFalse(top.binding.swipeRefreshLayout.isRefreshing());
    }

    /** A new account with a stored login, against the server replacement. */
    public static Account signedIn(String loginId) {
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
        Account account = server.addAccount(loginId, "secret1", null);
        app.api.ApiCaller.INSTANCE.clear();
        app.api.ApiCaller.INSTANCE.storeCredentials(loginId, "secret1", "1");
        return account;
    }

    /** The label list (CATEGORY) as the home screen shows it, in host. */
    public static LabelTopFragment labelTop(AppCompatActivity host) {
        LabelTopFragment top = new LabelTopFragment();
        Bundle args = new Bundle();
        args.putSerializable("screen_type", BackupTab.CATEGORY);
        top.setArguments(args);
        // commitNow adds the fragment at once, so its view exists when callers use requireView.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, top).commitNow();
        return top;
    }

    @SuppressWarnings("unchecked")
    private static java.util.Map<String, Label> labels(Account account) throws ReflectiveOperationException {
        // The server account's labels map is read by reflection.
        java.lang.reflect.Field field = Account.class.getDeclaredField("labels");
        field.setAccessible(true);
        // The copy is made while holding the account's monitor, so callers iterate a snapshot
        // rather than the live map.
        synchronized (account) {
            return new java.util.LinkedHashMap<>((java.util.Map<String, Label>) field.get(account));
        }
    }

    public static void waitForRows(RecyclerView rows, int count) throws InterruptedException {
        // Waits until an adapter is attached with at least count items, for up to 200 steps of 50
        // ms. It does not fail on timeout.
        for (int i = 0; i < 200 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() < count); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Measuring and laying out at 1000 by 3000 pixels makes the RecyclerView bind its rows.
        // findViewHolderForAdapterPosition and collectTexts only see bound rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 3000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void createFromRowZero(AppCompatActivity host, RecyclerView rows, String name) throws InterruptedException {
        // Relies on waitForRows having laid the list out; an unbound position has no view holder.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        DialogFragment dialog = null;
        // Up to 100 tries, 20 ms apart, for a dialog to show before it is cast to AlertDialog.
        for (int i = 0; i < 100 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = shownDialog(host);
            Thread.sleep(20);
        }
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        findEditText(alert.getWindow().getDecorView()).setText(name);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DialogFragment shownDialog(AppCompatActivity host) {
        // Returns the first fragment in the activity's manager that is a DialogFragment with a
        // showing dialog, or null.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) return (DialogFragment) f;
        }
        return null;
    }

    /**
     * Depth-first search that returns the first EditText in the tree, or null.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void collectTexts(View view, List<String> out) {
        // Buttons and edit texts are TextViews too, so their texts are collected as well, in
        // depth-first tree order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
