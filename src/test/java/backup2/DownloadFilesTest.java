/*
 * Robolectric tests that drive the photo picker's download action against the shared test cloud
 * server and check what lands in the media store or in the public download folder. Each test first
 * calls signedIn, which points the API at the server, stores a login and sets network capabilities
 * through connect. connect also registers Media under the media store's authority and empties its
 * static rows. Output streams for media store entries are registered before the action starts,
 * since Media numbers inserts from 1. photoPicker opens the screen and waits for the list, and
 * idleUntil and dialogTitled pump the main looper while the download runs on other threads;
 * BrowseTest reuses Media, connect and stallFirstWrite.
 */
package backup2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import jp.co.ralsanor.mypocket.cloud.label.SynoRioPickerActivity;
import server.Account;
import server.CloudServer;
import server.Node;

/**
 * Download selected files to the device: two photos selected in the photo list (long
 * press, then the download action as the storage-permission result starts it) end up in the media
 * store's Downloads with their names and the server's bytes, no longer pending. Cancel: the progress
 * dialog's cancel button, pressed while a file is being written, leaves no entry behind. 50 MiB or more
 * on a metered (mobile) network is asked first; cancel there downloads nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadFilesTest {
    /** The media store: rows by id, each with its values and a file for its bytes. */
    public static class Media extends ContentProvider {
        /**
         * Static, so a test can read the rows the app inserted through the content resolver. It
         * outlives each test and is emptied only by connect, which every test here reaches through
         * signedIn before downloading.
         */
        public static final Map<Long, ContentValues> rows = new HashMap<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Synchronized because inserts and updates come from the download work, which runs off the
         * test thread: the tests keep pumping the looper while a write is stalled.
         */
        @Override public synchronized Uri insert(Uri uri, ContentValues v) {
            // Ids follow the row count, so in an empty store the first insert gets 1 and the
            // second gets 2. That is why the tests register output streams at Downloads/1 and
            // Downloads/2.
            long id = rows.size() + 1;
            // Copied, so later changes to the caller's values do not alter the stored row.
            rows.put(id, new ContentValues(v));
            return Uri.withAppendedPath(uri, String.valueOf(id));
        }
        @Override public synchronized int update(Uri uri, ContentValues v, String s, String[] a) {
            // The id is the URI's last segment. putAll merges, so a later update such as
            // is_pending 0 overwrites the value given at insert, which is what the first test
            // checks.
            rows.get(Long.parseLong(uri.getLastPathSegment())).putAll(v);
            return 1;
        }
        @Override public synchronized int delete(Uri uri, String s, String[] a) {
            // Returns 0 when the id is unknown and 1 otherwise; the cancel tests wait for this
            // removal to empty rows.
            return rows.remove(Long.parseLong(uri.getLastPathSegment())) == null ? 0 : 1;
        }
        /**
         * Reads are not served: query and getType answer null.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
    }

    @Test
    public void downloadsTwoSelectedPhotos() throws Exception {
        // false gives a metered network with only the internet capability.
        Account account = signedIn("download01", false);
        // The node's data is the content the server serves; at the end it is compared with what
        // the app wrote.
        Node a = server().addFile(account, server().filesFolder(account), "a.jpg", "bytes of a".getBytes(), "2024-05-01T10:20:30+09:00");
        Node b = server().addFile(account, server().filesFolder(account), "b.jpg", "bytes of b".getBytes(), "2024-05-02T10:20:30+09:00");
        // What the app writes into media store entries 1 and 2.
        Map<Long, ByteArrayOutputStream> data = new HashMap<>();
        // Ids 1 and 2 match Media's numbering for two inserts into an empty store. Registration
        // has to come before startAction so the resolver hands these streams to the app.
        for (long id = 1; id <= 2; id++) {
            data.put(id, new ByteArrayOutputStream());
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                    Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, String.valueOf(id)), data.get(id));
        }

        // Waits until the list shows both photos before selecting them.
        SynoRioPickerActivity activity = photoPicker(2).get();
        SynoRioListFragment list = activity.findListFragment();
        assertEquals(2, list.presenter.getCount());
        list.toggleSelection(0);
        list.toggleSelection(1);
        list.startAction();
        // Up to 300 rounds of 50 ms, about 15 s of sleeping, for the saved toast to appear.
        idleUntil(() -> ShadowToast.getLatestToast() != null, 300);
        assertEquals(activity.getString(jp.co.ralsanor.mypocket.cloud.R.string.download_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(2, Media.rows.size());
        Map<String, byte[]> saved = new HashMap<>();
        // Rows are keyed by display name because the test does not fix which file is inserted
        // first. Each row's id picks the stream its bytes went to.
        for (Map.Entry<Long, ContentValues> row : Media.rows.entrySet()) {
            assertEquals(0, (int) row.getValue().getAsInteger("is_pending"));
            saved.put(row.getValue().getAsString("_display_name"), data.get(row.getKey()).toByteArray());
        }
        assertArrayEquals(a.data, saved.get("a.jpg"));
        assertArrayEquals(b.data, saved.get("b.jpg"));
    }

    /** With legacy external storage still in effect (and its permissions granted) the file goes into the public Download folder. */
    @Test
    public void legacyStorageSavesIntoTheDownloadFolder() throws Exception {
        Account account = signedIn("download04", false);
        Node c = server().addFile(account, server().filesFolder(account), "c.jpg", "bytes of c".getBytes(), "2024-05-01T10:20:30+09:00");
        // Legacy storage plus the granted storage permissions take the app off the media store
        // path. So Media.rows must stay empty, and the bytes are read from the file instead.
        org.robolectric.shadows.ShadowEnvironment.setIsExternalStorageLegacy(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.auth.ErrorResponseHandler.Companion.getStoragePermissions());
        java.io.File saved = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "c.jpg");

        SynoRioPickerActivity activity = photoPicker(1).get();
        SynoRioListFragment list = activity.findListFragment();
        list.toggleSelection(0);
        list.startAction();
        idleUntil(() -> ShadowToast.getLatestToast() != null, 300);
        assertEquals(activity.getString(jp.co.ralsanor.mypocket.cloud.R.string.download_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(Media.rows.isEmpty());
        assertArrayEquals(c.data, java.nio.file.Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void cancelMidwayLeavesNoEntry() throws Exception {
        Account account = signedIn("download02", false);
        // 1 << 20 is 1,048,576 zero bytes, one MiB.
        server().addFile(account, server().filesFolder(account), "big.jpg", new byte[1 << 20], "2024-05-01T10:20:30+09:00");
        java.util.concurrent.CountDownLatch canceled = new java.util.concurrent.CountDownLatch(1);
        // canceled releases the stalled write; writing opens when the app's first write to entry 1
        // begins.
        java.util.concurrent.CountDownLatch writing = stallFirstWrite(canceled);

        SynoRioPickerActivity activity = photoPicker(1).get();
        SynoRioListFragment list = activity.findListFragment();
        list.toggleSelection(0);
        list.startAction();
        // 200 rounds give the download about 10 s to reach its first write.
        idleUntil(() -> writing.getCount() == 0, 200);
        assertEquals(0, writing.getCount());
        // One more idle so the progress dialog fragment is attached before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment progress = null;
        // Keeps the last progress dialog fragment found. If there is none, progress stays null and
        // the click below throws.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.cloud.callback.ProgressDialogFragment) progress = (androidx.fragment.app.DialogFragment) f;
        }
        ((androidx.appcompat.app.AlertDialog) progress.getDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // The condition is never true, so this always runs all ten rounds, about half a second.
        // That lets the cancel be handled while the write is still blocked.
        idleUntil(() -> false, 10);
        // Only now is the write let go; the test then expects the entry inserted for it to be
        // deleted.
        canceled.countDown();
        idleUntil(Media.rows::isEmpty, 200);
        assertTrue(Media.rows.isEmpty());
    }

    /** Leaving the screen while a file is being written stops the download as a background one: back on it, the failed dialog. */
    @Test
    public void pauseMidwayEndsWithTheFailedDialog() throws Exception {
        Account account = signedIn("download05", false);
        server().addFile(account, server().filesFolder(account), "big.jpg", new byte[1 << 20], "2024-05-01T10:20:30+09:00");
        java.util.concurrent.CountDownLatch paused = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch writing = stallFirstWrite(paused);

        org.robolectric.android.controller.ActivityController<SynoRioPickerActivity> screen = photoPicker(1);
        SynoRioPickerActivity activity = screen.get();
        SynoRioListFragment list = activity.findListFragment();
        list.toggleSelection(0);
        list.startAction();
        idleUntil(() -> writing.getCount() == 0, 200);
        assertEquals(0, writing.getCount());
        // Pauses while entry 1's write is blocked. Ten forced rounds follow before the screen
        // resumes and the write is released.
        screen.pause();
        idleUntil(() -> false, 10);
        screen.resume();
        paused.countDown();
        // dialogTitled polls for up to 200 rounds for a confirm dialog fragment carrying the
        // failure title.
        assertTrue(dialogTitled(activity, jp.co.ralsanor.mypocket.cloud.R.string.transfer_failed_title) != null);
    }

    @Test
    public void fiftyMegabytesOnMobileDataAskFirst() throws Exception {
        Account account = signedIn("download03", false);
        // 50 << 20 is 52,428,800 bytes, exactly 50 MiB. With signedIn(..., false) the network is
        // metered, so the app has to ask first.
        server().addFile(account, server().filesFolder(account), "huge.jpg", new byte[50 << 20], "2024-05-01T10:20:30+09:00");

        SynoRioPickerActivity activity = photoPicker(1).get();
        SynoRioListFragment list = activity.findListFragment();
        list.toggleSelection(0);
        list.startAction();
        androidx.fragment.app.DialogFragment confirm = dialogTitled(activity, jp.co.ralsanor.mypocket.cloud.R.string.download_confirm_title);
        assertTrue(confirm != null);
        ((android.app.AlertDialog) confirm.getDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // Twenty forced rounds, about a second, give a wrongly started download time to insert a
        // row or show a toast.
        idleUntil(() -> false, 20);
        assertTrue(Media.rows.isEmpty());
        assertTrue(ShadowToast.getLatestToast() == null);
    }

    public static CloudServer server() {
        // One server instance is shared by all tests, so each test signs in with its own login id.
        return app.account.TestCloud.INSTANCE.getServer();
    }

    /** A new account with a stored login, an internet connection (unmetered when asked) and an empty media store. */
    public static Account signedIn(String loginId, boolean unmetered) {
        // Set before any call so the API client targets the test server.
        System.setProperty("mypocket.api.base", server().baseUrl());
        Account account = server().addAccount(loginId, "secret1", null);
        // Cleared first so a login stored by an earlier test is not reused.
        app.api.ApiCaller.INSTANCE.clear();
        app.api.ApiCaller.INSTANCE.storeCredentials(loginId, "secret1", "1");
        connect(unmetered);
        return account;
    }

    /** An internet connection (unmetered when asked) and an empty media store. */
    public static void connect(boolean unmetered) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A fresh capability set gets the internet capability, and not-metered is added only on
        // request. The set is then attached to the current active network.
        NetworkCapabilities net = ShadowNetworkCapabilities.newInstance();
        shadowOf(net).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (unmetered) shadowOf(net).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), net);
        // Registering under "media", the media store's authority, routes the app's inserts into
        // MediaStore URIs to Media.
        Robolectric.buildContentProvider(Media.class).create("media");
        // Cleared after registration because rows is static and keeps entries from earlier tests.
        Media.rows.clear();
    }

    /**
     * Media store entry 1 holds its first write until release is counted down; the returned latch
     * opens once that write has begun.
     */
    public static java.util.concurrent.CountDownLatch stallFirstWrite(java.util.concurrent.CountDownLatch release) {
        java.util.concurrent.CountDownLatch writing = new java.util.concurrent.CountDownLatch(1);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), new java.io.OutputStream() {
                    // Single bytes are routed to the array write, so both write paths stall.
                    @Override public void write(int b) { write(new byte[] {(byte) b}, 0, 1); }
                    @Override public void write(byte[] b, int off, int len) {
                        // Counting down on each call is harmless: after the first call the latch
                        // is already open.
                        writing.countDown();
                        // The bytes are dropped. The first write waits here until release opens,
                        // and later writes pass at once because that latch stays at zero. An
                        // interrupt surfaces as a RuntimeException on the writing thread.
                        try { release.await(); } catch (InterruptedException e) { throw new RuntimeException(e); }
                    }
                });
        return writing;
    }

    /** Runs the main looper every 50 ms until done, at most rounds times. */
    public static void idleUntil(java.util.function.BooleanSupplier done, int rounds) throws InterruptedException {
        // The condition is checked before each round, so one that is already true returns at once.
        // Otherwise the wait lasts up to rounds × 50 ms of sleep plus the looper work, e.g. 200
        // rounds sleep for 10 s.
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The confirm dialog with that title once shown (null after ten seconds). */
    private static androidx.fragment.app.DialogFragment dialogTitled(SynoRioPickerActivity activity, int titleRes) throws InterruptedException {
        // A one-element array, because the lambda may only capture effectively final locals.
        androidx.fragment.app.DialogFragment[] found = new androidx.fragment.app.DialogFragment[1];
        idleUntil(() -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Matches on the title_res argument; if several fragments match, the last one
                // wins.
                if (f instanceof app.cloud.callback.ConfirmDialogFragment && f.getArguments().getInt("title_res") == titleRes) found[0] = (androidx.fragment.app.DialogFragment) f;
            }
            return found[0] != null;
        }, 200);
        return found[0];
    }

    /** The photo picker, once its list has loaded at least files photos (or ten seconds passed). */
    private static org.robolectric.android.controller.ActivityController<SynoRioPickerActivity> photoPicker(int files) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SynoRioPickerActivity.class).putExtra("file_type", "photo");
        // setup() takes the activity through create, start and resume before the list is read.
        org.robolectric.android.controller.ActivityController<SynoRioPickerActivity> screen = Robolectric.buildActivity(SynoRioPickerActivity.class, intent).setup();
        SynoRioListFragment list = screen.get().findListFragment();
        // Using >= lets a list that already shows more than asked count as loaded.
        idleUntil(() -> list.presenter.getCount() >= files, 200);
        return screen;
    }
}
