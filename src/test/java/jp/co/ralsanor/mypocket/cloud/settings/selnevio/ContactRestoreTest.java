/*
 * Checks the contacts restore screen against the shared test server. The backup files in an
 * account's contacts folder are listed with their time and count, and confirming one restores its
 * entries into a contacts provider registered for the test. Further tests cover a refused contacts
 * permission, an account without the folder and an unparsable backup. Each test adds its own
 * account through open, which stores the login before building the activity. Helpers then wait on
 * the main looper, lay out the list so its rows exist, and confirm the row at position 1.
 */
package jp.co.ralsanor.mypocket.cloud.settings.selnevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.co.ralsanor.mypocket.cloud.R;
import server.Account;
import server.CloudServer;
import server.Node;

/** The contacts backups on the cloud are listed, and one is restored into the contacts provider. */
@RunWith(RobolectricTestRunner.class)
public class ContactRestoreTest {
    /**
     * Three entries in the sync XML format that the restore parses. The second entry's mail is
     * percent-encoded, and the restore test expects it decoded.
     */
    static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<feed xmlns:sync=\"http://example.com/sync\">"
            + entry("山田", "太郎", "090-1111-2222", "taro@example.com")
            + entry("Suzuki", "Hanako", "03-3333-4444", "hanako%40example.com")
            + entry("Sato", "Ken", "080-5555-6666", "ken@example.com")
            + "</feed>";

    /**
     * Builds one entry with last name, first name, mobile number and mail. The values go in
     * unescaped, so they must not contain XML markup.
     */
    static String entry(String last, String first, String phone, String mail) {
        return "<entry><sync:last_name>" + last + "</sync:last_name><sync:first_name>" + first + "</sync:first_name>"
                + "<sync:mobile_phone_no>" + phone + "</sync:mobile_phone_no><sync:e_mail_addr>" + mail + "</sync:e_mail_addr></entry>";
    }

    /** The device's contacts provider: raw contacts and their data rows. */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so the inserted rows are kept for the test's assertions rather than per provider
         * instance.
         */
        static final List<ContentValues> raw = new ArrayList<>();
        static final List<ContentValues> data = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the arguments and returns one row per stored raw contact, with IDs 1 to n in
         * insertion order.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"_id"});
            for (int i = 0; i < raw.size(); i++) c.addRow(new Object[] {i + 1L});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) {
            // Paths naming raw_contacts go to raw and all others to data. The returned URI ends
            // with the new list size, so the first raw contact gets ID 1.
            List<ContentValues> into = uri.getPath().contains("raw_contacts") ? raw : data;
            into.add(v);
            return ContentUris.withAppendedId(uri, into.size());
        }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static SelneVioActivity openWithTwoBackups(String loginId) throws Exception {
        SelneVioActivity activity = open(loginId, true);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // Robolectric does not lay out views by itself, and a RecyclerView creates its view
        // holders only during layout. Without this measure and layout,
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Logs in a new account (with two backups and another file in the contacts folder, or no such folder) and opens the screen. */
    private static SelneVioActivity open(String loginId, boolean backups) throws Exception {
        return open(loginId, backups, XML);
    }

    private static SelneVioActivity open(String loginId, boolean backups, String firstXml) throws Exception {
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
        Account account = server.addAccount(loginId, "demo1234", null);
        if (backups) {
            Node folder = server.contactsFolder(account);
            // The two backup names differ in the time stamp and the trailing number, which the
            // list shows as a date and a count. memo.txt is a non-backup file in the same folder.
            server.addFile(account, folder, "アドレス帳_Pixel_202612011030_3.xml", firstXml.getBytes(StandardCharsets.UTF_8), null);
            server.addFile(account, folder, "アドレス帳_Pixel_202611150900_12.xml", "<feed/>".getBytes(StandardCharsets.UTF_8), null);
            server.addFile(account, folder, "memo.txt", "x".getBytes(StandardCharsets.UTF_8), null);
        }
        // Stored and refreshed before the activity is built, so its first server call already has
        // a token.
        app.api.ApiCaller.INSTANCE.storeCredentials(loginId, "demo1234", "1");
        app.api.ApiCaller.INSTANCE.refreshToken(null);
        return Robolectric.buildActivity(SelneVioActivity.class).setup().get();
    }

    /**
     * Same polling as Ui.idleUntil: the main looper is idled every 50 ms for at most ten seconds,
     * then once more so work queued by the last step runs.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowText(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.contact_file_title)).getText() + " | "
                + ((TextView) row.findViewById(R.id.contact_file_date)).getText();
    }

    /** Taps the first backup and confirms the restore. */
    private static void confirmFirst(SelneVioActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Position 1 holds the file with firstXml, as the list test shows through its time stamp
        // and its count of 3.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cast to the AndroidX dialog. The click must have shown one, or the cast or assertNotNull
        // fails.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheBackupsWithDateAndCount() throws Exception {
        SelneVioActivity activity = openWithTwoBackups("restore01");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Three items for two backup files; rows 1 and 2 carry their title and date.
        assertEquals(3, list.getAdapter().getItemCount());
        String rows = rowText(list, 1) + " / " + rowText(list, 2);
        assertTrue(rows, rows.contains("2026年12月01日 10:30") && rows.contains("3"));
        assertTrue(rows, rows.contains("2026年11月15日 09:00") && rows.contains("12"));
    }

    @Test
    public void restoresTheFirstBackupIntoTheContactsProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the recording provider under the contacts authority, so the restore's inserts
        // land in Contacts.raw and Contacts.data.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions("android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS");
        SelneVioActivity activity = openWithTwoBackups("restore02");
        confirmFirst(activity);
        // Waits until all three entries are inserted, the result dialog is showing and the
        // presenter's extra is null again.
        waitFor(() -> Contacts.raw.size() == 3 && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && activity.getPresenter().extra == null);
        assertEquals(3, Contacts.raw.size());
        String all = Contacts.data.toString();
        for (String s : new String[] {"山田", "太郎", "090-1111-2222", "taro@example.com", "hanako@example.com", "Ken", "080-5555-6666"}) {
            assertTrue(s, all.contains(s));
        }
        Dialog end = ShadowDialog.getLatestDialog();
        TextView message = end.findViewById(android.R.id.message);
        // The final dialog's text is the count message, formatted with the device account label
        // and the numbers 0, 3 and 3 for this three-entry file.
        assertEquals(activity.getString(R.string.restore_count_message, activity.getString(R.string.contacts_account_device), 0, 3, 3), message.getText().toString());
    }

    @Test
    public void refusedPermissionShowsItsMessage() throws Exception {
        SelneVioActivity activity = openWithTwoBackups("restore03");
        confirmFirst(activity);
        // No permission was granted in this test, so confirming asks for it with request code 999.
        // The result is then fed back with both permissions at -1, which is
        // PackageManager.PERMISSION_DENIED.
        assertEquals(999, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(999, new String[] {"android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS"}, new int[] {-1, -1});
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.contact_permission_denied_message), message.getText().toString());
    }

    @Test
    public void noBackupFolderShowsTheServerMessage() throws Exception {
        SelneVioActivity activity = open("restore04", false);
        TextView progress = activity.findViewById(R.id.progress);
        // Without a contacts folder no list loads, and the wait ends once the progress text holds
        // the server error message.
        waitFor(() -> progress.getText().length() > 0);
        assertEquals(activity.getString(R.string.contact_restore_server_error), progress.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void brokenBackupShowsTheRestoreError() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS");
        // The first backup is cut off in the middle of an element, so parsing it fails after the
        // user confirms.
        SelneVioActivity activity = open("restore05", true, "<feed><entry><sync:last_name>A");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // Laid out as in openWithTwoBackups, so the row at position 1 exists for confirmFirst.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        confirmFirst(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && activity.getPresenter().extra == null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.restore_failed_message), message.getText().toString());
        // Also checks that the keep-screen-on window flag is cleared once the failed restore ends.
        assertEquals(0, activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
