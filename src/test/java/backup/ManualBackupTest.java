/*
 * Runs ManualBackupService twice against the test cloud server, with a fake media store holding
 * one photo. Before starting the service, the test takes these steps: it registers Media under the
 * media authority and serves the photo's bytes for its content URI. It also grants the storage
 * permissions, reports wifi as the active transport, and logs in. After the first run, the account
 * must hold one file with those bytes in a folder whose name ends in _agile, and Realm must record
 * it. After the second run the server must still hold one file.
 */
package backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayInputStream;
import java.util.List;

import app.account.BackupUploader;
import app.auth.ErrorResponseHandler;
import app.cloud.ApiTask;
import app.files.CloudFile;
import io.realm.Realm;
import jp.co.ralsanor.mypocket.cloud.backupservice.ManualBackupService;
import server.Account;
import server.CloudServer;
import server.Node;

/** Manual backup of one photo from the media store: its bytes reach the upload folder; a second run uploads nothing. */
@RunWith(RobolectricTestRunner.class)
public class ManualBackupTest {
    /**
     * The same array is served as the photo stream and gives the _size column, so the size the app
     * reads matches the bytes it uploads.
     */
    static final byte[] PHOTO = "jpeg bytes of photo1".getBytes();

    /** The media store with one photo (id 1) and no movies. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"_id", "_display_name", "mime_type", "_size", "date_modified", "datetaken"});
            // Only image URIs get the row; any other URI gets an empty cursor with the same
            // columns. date_modified is in seconds and datetaken in milliseconds, so 1700000000
            // and 1700000000000 are the same instant.
            if (uri.toString().contains("images")) c.addRow(new Object[] {1L, "photo1.jpg", "image/jpeg", (long) PHOTO.length, 1700000000L, 1700000000000L});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void manualBackupUploadsOnceAndRecordsInRealm() throws Exception {
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        Account account = server.addAccount("backup01", "demo1234", null);
        System.setProperty("mypocket.api.base", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();

        // Creating the provider under the media authority makes MediaStore content URIs resolve to
        // Media for this test.
        Robolectric.buildContentProvider(Media.class).create("media");
        Uri photo = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        // query only returns rows; opening the photo's content goes through this supplier, which
        // builds a fresh stream on each call.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(PHOTO));
        shadowOf(app).grantPermissions(ErrorResponseHandler.Companion.getStoragePermissions());
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        ApiTask.executeLogin("backup01", "demo1234", "1");

        runManualBackup(app);
        List<Node> files = account.files();
        assertEquals(1, files.size());
        Node uploaded = files.get(0);
        assertEquals("photo1.jpg", uploaded.name);
        assertArrayEquals(PHOTO, uploaded.data);
        assertTrue(uploaded.parent.name.toLowerCase().endsWith("_agile"));
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(CloudFile.class).equalTo("fileName", "photo1.jpg").findAll().size());

        runManualBackup(app);
        assertEquals(1, account.files().size());
    }

    private static void runManualBackup(Application app) throws InterruptedException {
        Intent intent = new Intent(app, ManualBackupService.class);
        // startCommand calls onStartCommand with flags 0 and start id 1. The backup carries on
        // after this returns, hence the wait below.
        ManualBackupService service = Robolectric.buildService(ManualBackupService.class, intent).create().startCommand(0, 1).get();
        // Polls for up to 20 seconds, 50 ms apart, idling the main looper until the service has
        // stopped itself. On timeout, the caller's file count assertions fail.
        long end = System.currentTimeMillis() + 20000;
        // ManualBackupStarter stops the service when the backup has returned.
        while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle runs anything posted just before the service stopped.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
