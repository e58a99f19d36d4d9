/*
 * Robolectric tests of the home backup screen and of the services that back up media, all run
 * against the shared in-process test cloud. Two content providers serve the media store rows and
 * the picked documents from static lists, and the helpers that fill those lists also register each
 * file's bytes with the shadow content resolver. setUp empties the lists, resets the query
 * latches, the uploader statics, the backup settings and the card states, and fakes a Wi-Fi
 * network with internet, so each test starts from a new install. Each test logs in its own
 * account, then opens the home activity or runs ManualBackupService or BackupJobService until it
 * stops or finishes, and checks the account's files, the dialogs, the notifications and the
 * intents that were started. waitFor polls by idling the main looper, because uploads and server
 * calls finish on other threads.
 */
package jp.co.ralsanor.mypocket.cloud.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import app.account.BackupUploader;
import app.account.TestCloud;
import app.auth.ErrorResponseHandler;
import app.cloud.ApiTask;
import app.media.local.MediaBackupSettings;
import app.ui.overlay.BackupButton;
import app.ui.overlay.BackupOverlayView;
import backup2.BackupAction;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.backupservice.BackupJobService;
import jp.co.ralsanor.mypocket.cloud.backupservice.ManualBackupService;
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import server.Account;
import server.CloudServer;
import server.Node;

/** The home screen's status card and the backups it starts (manual, scheduled, picked), cancel and results. */
@RunWith(RobolectricTestRunner.class)
public class HomeBackupTest {
    /** One local file: media store row (photo or movie) or picked document. */
    static final class Local {
        /**
         * Row _id in the media store, and also the last path segment of the content URI that
         * serves this file's bytes.
         */
        final long id;
        final String name;
        final String mime;
        /**
         * The contents served for the URI; their length fills the _size column.
         */
        final byte[] bytes;

        Local(long id, String name, String mime, byte[] bytes) {
            this.id = id;
            this.name = name;
            this.mime = mime;
            this.bytes = bytes;
        }
    }

    /**
     * Static because Robolectric builds the providers, and they read these lists directly; setUp
     * clears all three.
     */
    static final List<Local> photos = new ArrayList<>();
    static final List<Local> movies = new ArrayList<>();
    static final List<Local> documents = new ArrayList<>();
    /** When set, the media store query waits for it (a backup held in its preparation). */
    static volatile CountDownLatch queryGate;
    /**
     * Counted down as a query starts, so a test can wait until a backup has actually reached the
     * media store.
     */
    static volatile CountDownLatch queryEntered;

    /** The media store: photos and movies of the lists above. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Reports entry, then blocks on the gate for at most 10 s, so a gate that is never opened
         * delays the query but does not hang it.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            if (queryEntered != null) queryEntered.countDown();
            try {
                if (queryGate != null) queryGate.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that await cleared when it threw.
                Thread.currentThread().interrupt();
            }
            MatrixCursor c = new MatrixCursor(new String[] {"_id", "_display_name", "mime_type", "_size", "date_modified", "datetaken"});
            // Selection, arguments and sort order are ignored, so every listed movie is returned
            // for a URI containing "video" and every photo for any other URI.
            for (Local f : uri.toString().contains("video") ? movies : photos) {
                // Every row gets the same fixed times; only the size differs, taken from the byte
                // count.
                c.addRow(new Object[] {f.id, f.name, f.mime, (long) f.bytes.length, 1700000000L, 1700000000000L});
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The documents the system picker hands back. */
    public static class Documents extends Media {
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"document_id", "mime_type", "_size", "_display_name", "last_modified"});
            for (Local f : documents) {
                if (uri.getLastPathSegment().equals(String.valueOf(f.id))) {
                    c.addRow(new Object[] {String.valueOf(f.id), f.mime, (long) f.bytes.length, f.name, 1700000000000L});
                }
            }
            return c;
        }
    }

    private CloudServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        photos.clear();
        movies.clear();
        documents.clear();
        queryGate = null;
        queryEntered = null;
        // The uploader keeps its callbacks and its running flag in statics, so both are cleared
        // before each test.
        BackupUploader.callbacks = null;
        BackupUploader.running = false;
        defaultSettings();
        // The card's states are statics; a fresh start of the app has them as the login resets them.
        BackupView.uploadState = backup2.BackupStatus.WAITING;
        BackupView.cloudState = backup2.BackupViewMode.NORMAL;
        BackupView.diskState = backup2.BackupStatus2.LOADING;
        // "media" is the MediaStore authority, so MediaStore URIs resolve to this provider;
        // "tsdocs" matches the URIs that document builds.
        Robolectric.buildContentProvider(Media.class).create("media");
        Robolectric.buildContentProvider(Documents.class).create("tsdocs");
        // Storage permissions are granted by default; the permission test denies them again after
        // login.
        shadowOf(app).grantPermissions(ErrorResponseHandler.Companion.getStoragePermissions());
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Wi-Fi with internet is the default network; backupThatCannotRunSaysWhy switches it to
        // cellular.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    @After
    public void tearDown() {
        // The settings live in statics that persist across tests, so they are restored here too.
        BackupUploader.callbacks = null;
        defaultSettings();
    }

    /** The backup settings a new install has (their preferences are held in statics across the tests). */
    public static void defaultSettings() {
        MediaBackupSettings.setPhotoBackupAllowed(true);
        // The scheduled job test depends on movies being off by default.
        MediaBackupSettings.setMovieBackupAllowed(false);
        MediaBackupSettings.setMobileBackupAllowed(false);
        MediaBackupSettings.setAutoBackupAllowed(true);
    }

    private Account login(String id) {
        // The server is one shared instance, so each test uses a distinct account id to keep its
        // files apart from the others'.
        Account account = server.addAccount(id, "demo1234", null);
        ApiTask.executeLogin(id, "demo1234", "1");
        return account;
    }

    private Local photo(long id, String name) {
        // Deriving the bytes from the name gives each file distinct contents, which the MD5 skip
        // test relies on.
        Local f = new Local(id, name, "image/jpeg", ("jpeg bytes of " + name).getBytes());
        photos.add(f);
        // Bytes are served at the images URI with the id appended, for example
        // .../images/media/101 for id 101.
        supply(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)), f);
        return f;
    }

    private Local movie(long id, String name) {
        Local f = new Local(id, name, "video/mp4", ("mp4 bytes of " + name).getBytes());
        movies.add(f);
        supply(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)), f);
        return f;
    }

    private Uri document(long id, String name) {
        Local f = new Local(id, name, "image/jpeg", ("jpeg bytes of " + name).getBytes());
        documents.add(f);
        // The id as last segment is what the Documents provider filters on.
        Uri uri = Uri.parse("content://tsdocs/document/" + id);
        supply(uri, f);
        return uri;
    }

    private void supply(Uri uri, Local f) {
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(f.bytes));
    }

    private static List<String> names(Account account) {
        // Sorted so the assertions do not depend on upload order.
        return account.files().stream().map(n -> n.name).sorted().collect(Collectors.toList());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 20 s: each round advances the main looper by 100 ms of its clock, then
        // sleeps 30 ms of real time so worker threads progress. It returns quietly on timeout, so
        // callers assert afterwards; the final idle runs anything posted just as the condition
        // turned true.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs ManualBackupService with the intent until it stops itself (ManualBackupStarter stops it when the backup returns). */
    private static ManualBackupService runService(Intent intent) throws InterruptedException {
        // Only create and the first start command are run; the rest is up to the service's own
        // threads.
        ManualBackupService service = Robolectric.buildService(ManualBackupService.class, intent).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        return service;
    }

    private static BackupActivity home(Intent intent) throws InterruptedException {
        // A null intent builds the activity with its default launch intent.
        BackupActivity activity = (intent == null ? Robolectric.buildActivity(BackupActivity.class)
                : Robolectric.buildActivity(BackupActivity.class, intent)).setup().get();
        TextView usage = activity.findViewById(R.id.disk_usage_text_1);
        // The usage text turns visible once the user info has arrived, so a returned activity has
        // its card loaded.
        waitFor(() -> usage.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void homeCardShowsDiskUsageRefreshesAndShowsDoneAfterABackup() throws Exception {
        Account account = login("tshome01");
        photo(101, "tshome1.jpg");
        BackupActivity activity = home(null);
        TextView usage = activity.findViewById(R.id.disk_usage_text_1);
        String before = usage.getText().toString();
        assertTrue(visible(activity, R.id.all_backup_button));
        assertTrue(visible(activity, R.id.select_backup_button));
        assertFalse(visible(activity, R.id.completed_text));

        activity.findViewById(R.id.all_backup_button).performClick();
        // A click only records the service start intent in the shadow, so the test runs that
        // intent itself.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(ManualBackupService.class.getName(), started.getComponent().getClassName());
        runService(started);
        TextView date = activity.findViewById(R.id.last_backup_date_text);
        // Both the completed text and a filled-in backup date are required, since they may update
        // at different moments.
        waitFor(() -> visible(activity, R.id.completed_text) && !date.getText().toString().isEmpty());
        assertEquals(List.of("tshome1.jpg"), names(account));
        assertTrue(visible(activity, R.id.completed_text));
        assertTrue(visible(activity, R.id.all_backup_button));
        assertFalse(date.getText().toString().isEmpty());

        // Pull to refresh reads the disk usage again.
        server.addFile(account, null, "big.bin", new byte[3 * 1024 * 1024], null);
        // The 3 MiB file added just above changes the used space, so the text changes only if
        // onRefresh reads the usage again.
        activity.onRefresh();
        waitFor(() -> !usage.getText().toString().equals(before));
        assertNotEquals(before, usage.getText().toString());
    }

    @Test
    public void manualBackupWithoutPermissionAsksWithCode1000ThenStarts() throws Exception {
        login("tsperm01");
        // Denied after login and before the home screen opens, so the button click meets missing
        // permissions.
        shadowOf(app).denyPermissions(ErrorResponseHandler.Companion.getStoragePermissions());
        BackupActivity activity = home(null);
        activity.findViewById(R.id.all_backup_button).performClick();
        // The service runs to its stop; the activity is then expected to have asked for the
        // permissions with request code 1000.
        runService(shadowOf(activity).getNextStartedService());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(1000, request.requestCode);
        // A zero-filled array reports every permission as PERMISSION_GRANTED, after which the
        // activity is expected to start the service again.
        activity.onRequestPermissionsResult(1000, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertEquals(ManualBackupService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void scheduledJobIsSetAndBacksUpNewPhotosOnly() throws Exception {
        Account account = login("tsjob01");
        photo(201, "tsjob1.jpg");
        movie(202, "tsjob2.mp4");
        home(null);
        // The home screen is expected to have scheduled job 1, every 3600000 ms (one hour).
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(1);
        assertNotNull(job);
        assertEquals(BackupJobService.class.getName(), job.getService().getClassName());
        assertEquals(3600000L, job.getIntervalMillis());

        runJob();
        // Movie backup is off by default.
        assertEquals(List.of("tsjob1.jpg"), names(account));
        // The second run must upload only the new photo, without copying the first one again.
        photo(203, "tsjob3.jpg");
        runJob();
        assertEquals(List.of("tsjob1.jpg", "tsjob3.jpg"), names(account));

        // With auto backup off a new photo stays local, so the count stays at 2.
        MediaBackupSettings.setAutoBackupAllowed(false);
        photo(204, "tsjob4.jpg");
        runJob();
        assertEquals(2, account.files().size());
    }

    private void runJob() throws Exception {
        // onStartJob is called directly and must return true, meaning the job carries on in the
        // background; the test then waits for jobFinished.
        BackupJobService service = Robolectric.buildService(BackupJobService.class).create().get();
        assertTrue(service.onStartJob(jobParameters()));
        waitFor(() -> shadowOf(service).getIsJobFinished());
        assertTrue(shadowOf(service).getIsJobFinished());
    }

    /** JobParameters of job 1 (the class has no public constructor). */
    private static JobParameters jobParameters() throws Exception {
        // Uses the first declared constructor that has at least five parameters; ints get 0 except
        // the one at index 2, which gets 1, booleans get false, longs get 0, and every other
        // parameter stays null.
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            if (c.getParameterCount() < 5) continue;
            Object[] args = new Object[c.getParameterCount()];
            Class<?>[] types = c.getParameterTypes();
            for (int i = 0; i < args.length; i++) {
                if (types[i] == int.class) args[i] = i == 2 ? 1 : 0;
                else if (types[i] == boolean.class) args[i] = false;
                else if (types[i] == long.class) args[i] = 0L;
            }
            c.setAccessible(true);
            return (JobParameters) c.newInstance(args);
        }
        // Reached only when no declared constructor has five or more parameters.
        throw new AssertionError("no JobParameters constructor");
    }

    @Test
    public void pickedFilesAreBackedUpAlone() throws Exception {
        Account account = login("tspick01");
        photo(301, "tspick-notpicked.jpg");
        // Photo 301 sits in the media store but is not picked, so it must not be uploaded.
        Uri picked = document(302, "tspicked.jpg");
        BackupActivity activity = home(null);
        activity.findViewById(R.id.select_backup_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        Intent result = new Intent().setData(picked);
        // The result carries the URI both as data and as clip data.
        result.setClipData(ClipData.newRawUri("", picked));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        // Lets the activity handle the result so that the service start gets recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedService();
        Parcelable[] uris = started.getParcelableArrayExtra("uri_list");
        // The service intent must carry exactly the picked URI under "uri_list".
        assertArrayEquals(new Parcelable[] {picked}, uris);
        runService(started);
        assertEquals(List.of("tspicked.jpg"), names(account));
        assertArrayEquals(documents.get(0).bytes, account.files().get(0).data);
    }

    @Test
    public void stopActionCancelsARunningManualBackup() throws Exception {
        Account account = login("tsstop01");
        photo(401, "tsstop1.jpg");
        // A closed gate holds the backup inside its media query until the test opens it.
        queryGate = new CountDownLatch(1);
        queryEntered = new CountDownLatch(1);
        ServiceController<ManualBackupService> controller =
                Robolectric.buildService(ManualBackupService.class, new Intent(app, ManualBackupService.class)).create().startCommand(0, 1);
        // Once the query has been entered, the uploader is expected to report itself as running.
        assertTrue(queryEntered.await(10, TimeUnit.SECONDS));
        assertTrue(BackupUploader.running);
        // In the foreground with its notification (id 2) whose stop action is what the user taps.
        Notification shown = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals(2, shadowOf(controller.get()).getLastForegroundNotificationId());
        assertEquals("mypocket_backup", shown.getChannelId());
        // The first action's pending intent wraps the stop intent the user would send.
        Intent stop = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        assertEquals("action_stop", stop.getAction());
        // The stop is delivered as a second start command, and the running flag must drop straight
        // away.
        controller.withIntent(stop).startCommand(0, 2);
        assertFalse(BackupUploader.running);
        // Releases the blocked query; the cancelled backup must upload nothing, and the service
        // still has to stop itself.
        queryGate.countDown();
        waitFor(() -> shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(account.files().isEmpty());
    }

    @Test
    public void fullQuotaShowsTheNoSpaceDialog() throws Exception {
        Account account = login("tsfull01");
        // The photo below is 25 bytes ("jpeg bytes of " is 14 plus "tsfull1.jpg" is 11), so a
        // total of 5 cannot hold it.
        account.diskTotal = 5;
        photo(501, "tsfull1.jpg");
        BackupActivity activity = home(null);
        // The service is started directly, not from the card; the open activity still shows the
        // outcome.
        runService(new Intent(app, ManualBackupService.class));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        // The first dialog is the failure notice; its positive button is expected to lead to
        // NoSpaceLeftDialog.
        AlertDialog failed = (AlertDialog) ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("NoSpaceLeftDialog") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("NoSpaceLeftDialog"));
        assertTrue(visible(activity, R.id.no_space_left_text));
        assertTrue(account.files().isEmpty());
    }

    @Test
    public void fullDiskShowsTheUsageLineInRed() throws Exception {
        Account account = login("tsfull03");
        account.diskTotal = 5;
        // 10 bytes stored against a total of 5 puts usage over the total, which should turn the
        // line red as soon as the card loads.
        server.addFile(account, server.filesFolder(account), "tsfull3.jpg", new byte[10], "2024-05-01T10:20:30+09:00");
        BackupActivity activity = home(null);
        TextView usage = activity.findViewById(R.id.disk_usage_text_1);
        assertEquals(activity.getColor(R.color.red600), usage.getCurrentTextColor());
    }

    @Test
    public void fullQuotaWithTheAppClosedNotifiesAtMostEveryThreeDays() throws Exception {
        Account account = login("tsfull02");
        account.diskTotal = 5;
        photo(601, "tsfull2.jpg");
        runService(new Intent(app, ManualBackupService.class));
        assertEquals(1, noSpaceNotifications());
        // The second run follows the first at once, so it must not add a second notification.
        runService(new Intent(app, ManualBackupService.class));
        assertEquals(1, noSpaceNotifications());
    }

    private int noSpaceNotifications() {
        String title = app.getString(R.string.no_space_notification_title);
        int count = 0;
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            // String.valueOf turns a missing title into "null", so such notifications are not
            // counted and cause no exception.
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) count++;
        }
        return count;
    }

    @Test
    public void authErrorDuringABackupLeadsToLogin() throws Exception {
        Account account = login("tsauth01");
        photo(701, "tsauth1.jpg");
        BackupActivity activity = home(null);
        // Set only after the home screen has loaded, so only the backup's requests meet the error;
        // the code is expected back as an extra on the login intent.
        account.loginError = "MPRS1864E";
        runService(new Intent(app, ManualBackupService.class));
        // A one-element array lets the lambda keep the intent; getNextStartedActivity removes it
        // from the queue, so calling it again would lose it.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("MPRS1864E", next[0].getStringExtra("jp.co.ralsanor.mypocket.cloud.ERRORCODE"));
        assertTrue(account.files().isEmpty());
    }

    @Test
    public void tutorialStartBackupStartsTheManualBackup() throws Exception {
        login("tstut01");
        // The tutorial's start command must make the home screen start the manual backup service.
        Intent intent = new Intent(app, BackupActivity.class).putExtra("key_command_from_tutorial", BackupAction.START_BACKUP);
        BackupActivity activity = home(intent);
        assertEquals(ManualBackupService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void tutorialLaterShowsTheCoachMarkOverlay() throws Exception {
        login("tscoach01");
        Intent intent = new Intent(app, BackupActivity.class).putExtra("key_command_from_tutorial", BackupAction.SHOW_COACH_MARK);
        BackupActivity activity = home(intent);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Fires the decor's global layout callbacks by hand and idles, so an overlay added by such
        // a listener or by a posted task is attached before the search.
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(Looper.getMainLooper()).idle();
        BackupOverlayView overlay = null;
        // Only the decor's direct children are searched; the last overlay found wins.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof BackupOverlayView) overlay = (BackupOverlayView) decor.getChildAt(i);
        }
        assertNotNull(overlay);
        // Its button moves the highlight to the select button, then closes the overlay.
        assertEquals(BackupButton.ALL_BACKUP_BUTTON, overlay.selectedButton);
        overlay.findViewById(R.id.backup_overlay_action_button).performClick();
        assertEquals(BackupButton.SPECIFIC_BACKUP_BUTTON, overlay.selectedButton);
        assertEquals(activity.getString(R.string.overlay_select_button),
                ((TextView) overlay.findViewById(R.id.backup_overlay_action_button)).getText().toString());
        overlay.findViewById(R.id.backup_overlay_action_button).performClick();
        assertNull(overlay.getParent());
    }

    @Test
    public void fileAlreadyOnTheServerIsSkippedByItsMd5() throws Exception {
        Account account = login("tsmd501");
        Local same = photo(801, "tsmd5-local.jpg");
        photo(802, "tsmd5-new.jpg");
        // The server already holds the local file's exact bytes under another name, so only the
        // new photo should be uploaded, and the local name never appears on the server.
        server.addFile(account, null, "tsmd5-server.jpg", same.bytes, null);
        runService(new Intent(app, ManualBackupService.class));
        assertEquals(List.of("tsmd5-new.jpg", "tsmd5-server.jpg"), names(account));
    }

    /** While set, reading a picked file for its upload body fails (the connection drops). */
    static volatile boolean failUploads;

    @Test
    public void failedPickedFileIsRetriedAfterConfirmation() throws Exception {
        Account account = login("tsretry01");
        // Registered by hand rather than through document, so that its stream can be made to fail.
        Local f = new Local(901, "tsretry.jpg", "image/jpeg", "jpeg bytes of tsretry".getBytes());
        documents.add(f);
        Uri uri = Uri.parse("content://tsdocs/document/901");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new java.io.InputStream() {
            final ByteArrayInputStream in = new ByteArrayInputStream(f.bytes);
            @Override public int read() throws java.io.IOException {
                byte[] one = new byte[1];
                // The single-byte read goes through the array read, so both paths share the
                // failure; the mask keeps the result in 0..255.
                return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
            }
            @Override public int read(byte[] b, int off, int len) throws java.io.IOException {
                // Fails only when a writeTo frame is on the stack, meaning while a request body is
                // being written; reads of the same file anywhere else still succeed.
                for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
                    if (failUploads && e.getMethodName().equals("writeTo")) throw new java.io.IOException("connection dropped");
                }
                return in.read(b, off, len);
            }
        });
        failUploads = true;
        BackupActivity activity = home(null);
        Intent intent = new Intent(app, ManualBackupService.class).putExtra("uri_list", new Parcelable[] {uri});
        ManualBackupService service = Robolectric.buildService(ManualBackupService.class, intent).create().startCommand(0, 1).get();
        // The failed upload is expected to raise a confirmation dialog with nothing stored yet.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        assertTrue(account.files().isEmpty());
        androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(confirm);
        // Cleared before OK is pressed so the retried upload succeeds.
        failUploads = false;
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(List.of("tsretry.jpg"), names(account));
    }

    @Test
    public void menusAndTheMobileDataSwitch() throws Exception {
        login("tsmenu01");
        BackupActivity activity = home(null);
        // A bare menu item with just the id is enough for onOptionsItemSelected.
        activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_news));
        assertEquals(jp.co.ralsanor.mypocket.cloud.news.NewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_backup_help));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("BackupHelpDialog"));
        // The mask click must open the settings screen, matched by class name suffix only.
        activity.findViewById(R.id.backup_mask).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("SettingsActivity"));

        // Mobile data: turning the switch on asks first; OK stores the setting.
        androidx.appcompat.widget.SwitchCompat mobile = activity.findViewById(R.id.auto_backup_switch);
        // Starts unchecked because defaultSettings turns mobile backup off.
        assertFalse(mobile.isChecked());
        mobile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MediaBackupSettings.isMobileBackupAllowed());
        // Turning the switch off stores the setting at once, with no dialog and no idle.
        mobile.performClick();
        assertFalse(MediaBackupSettings.isMobileBackupAllowed());
    }

    @Test
    public void manualBackupWithMoviesOnPutsAllThreeFilesInTheUploadFolder() throws Exception {
        Account account = login("tsthree01");
        // Movies are turned on here and restored by tearDown.
        MediaBackupSettings.setMovieBackupAllowed(true);
        photo(1001, "tsthree1.jpg");
        photo(1002, "tsthree2.jpg");
        Local movie = movie(1003, "tsthree3.mp4");
        runService(new Intent(app, ManualBackupService.class));
        assertEquals(List.of("tsthree1.jpg", "tsthree2.jpg", "tsthree3.mp4"), names(account));
        // Every uploaded file, photo or movie, is expected under the same upload folder.
        for (Node n : account.files()) assertEquals("MyPocket_agile", n.parent.name);
        assertArrayEquals(movie.bytes, account.files().stream().filter(n -> n.name.endsWith(".mp4")).findFirst().get().data);
        // A second run must find all three files already uploaded and add nothing.
        runService(new Intent(app, ManualBackupService.class));
        assertEquals(3, account.files().size());
    }

    @Test
    public void backupThatCannotRunSaysWhy() throws Exception {
        Account account = login("tswhy01");
        photo(1101, "tswhy1.jpg");
        BackupActivity activity = home(null);
        // Photo and movie backup both off.
        MediaBackupSettings.setPhotoBackupAllowed(false);
        // The service runs and stops; the reason reaches the open activity as a dialog.
        runService(new Intent(app, ManualBackupService.class));
        assertEquals(R.string.backup_disabled_message, shownMessage(activity));
        MediaBackupSettings.setPhotoBackupAllowed(true);
        // Mobile data only, mobile backup off.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cellular).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network becomes cellular only, while mobile backup is still off from
        // defaultSettings.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), cellular);
        runService(new Intent(app, ManualBackupService.class));
        assertEquals(R.string.backup_mobile_data_off_message, shownMessage(activity));
        assertTrue(account.files().isEmpty());
    }

    private static int shownMessage(BackupActivity activity) throws InterruptedException {
        // Waits for the "dialog" fragment and reads its "message_res" argument; dismissNow removes
        // it at once, so the next call waits for a new dialog rather than finding this one.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("dialog");
        int message = dialog.getArguments().getInt("message_res");
        ((androidx.fragment.app.DialogFragment) dialog).dismissNow();
        return message;
    }
}
