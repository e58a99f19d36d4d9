/*
 * Drives LabelSynoRioActivity against the test server to rename a label and then delete it. The
 * test points the API at the server through a system property, creates an account with one label,
 * and stores that account's credentials in ApiCaller directly, so no login screen runs. After each
 * menu action it polls the main looper with short sleeps, because the server calls finish
 * asynchronously. waitForDialog finds the showing dialog fragment, and findEditText finds the text
 * field inside its window.
 */
package jp.co.ralsanor.mypocket.cloud.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import android.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.ralsanor.mypocket.cloud.R;
import server.Account;
import server.CloudServer;
import server.Label;

/**
 * Rename and delete a label from its screen (LabelSynoRioActivity menus): the rename dialog's
 * name reaches the server (PUT tags/{id}) and the toolbar title, and delete, once confirmed, removes the label and ends
 * the screen with the reload flags.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelScreenTest {
    @Test
    public void renameThenDelete() throws Exception {
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        // Set before the activity is built, so its API calls reach the test server.
        System.setProperty("mypocket.api.base", server.baseUrl());
        Account account = server.addAccount("label02", "secret1", null);
        Label travel = server.addLabel(account, "旅行");
        // Clearing first drops credentials left by earlier tests before this account's are stored.
        app.api.ApiCaller.INSTANCE.clear();
        app.api.ApiCaller.INSTANCE.storeCredentials("label02", "secret1", "1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelSynoRioActivity.class)
                .putExtra("label_id", travel.id).putExtra("label_name", "旅行").putExtra("screen_type", backup2.ScreenType.CATEGORY);
        LabelSynoRioActivity activity = Robolectric.buildActivity(LabelSynoRioActivity.class, intent).setup().get();
        // Idling lets the screen's initial loading and posted work run before the menu is used.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(activity).clickMenuItem(R.id.rename_label));
        AlertDialog rename = (AlertDialog) waitForDialog(activity).getDialog();
        EditText name = findEditText(rename.getWindow().getDecorView());
        name.setText("家族旅行");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Up to 200 rounds of idle plus 50 ms sleep, about ten seconds; the server-side name
        // changes first, and the looper must be idled for the reply to reach the UI.
        for (int i = 0; i < 200 && !"家族旅行".equals(travel.name); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("家族旅行", travel.name);
        // isEdited turns true once the screen has handled the rename, after the server-side change
        // checked above.
        for (int i = 0; i < 100 && !activity.isEdited(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(activity.isEdited());
        // The toolbar title shows the new name without reopening the screen.
        assertEquals("家族旅行", ((android.widget.TextView) activity.findViewById(R.id.title)).getText().toString());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.delete_label));
        AlertDialog confirm = (AlertDialog) waitForDialog(activity).getDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The server no longer has the label once the screen starts finishing.
        assertNull(account.label(travel.id));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The result asks for a reload of the label list and carries the renamed name, not the one
        // passed in the launch intent.
        assertTrue(result.getBooleanExtra("request_to_reload_label_top", false));
        assertEquals("家族旅行", result.getStringExtra("label_name"));
    }

    /**
     * Polls up to 100 times with 50 ms sleeps for a dialog fragment whose dialog is a showing
     * android.app.AlertDialog, and fails the test with an AssertionError if none appears.
     */
    private static DialogFragment waitForDialog(LabelSynoRioActivity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() instanceof AlertDialog && ((DialogFragment) f).getDialog().isShowing()) {
                    return (DialogFragment) f;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog");
    }

    /**
     * Depth-first search of the view tree returning the first EditText; null when the tree holds
     * none.
     */
    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
