/*
 * Exercises the storage, background and notification permission screens one at a time, and also as
 * the chain a first login walks through to the tutorial and then home. Helpers drive the flow:
 * opened polls the main looper until a screen records the next activity it started, next builds
 * that activity, and answerPermissions taps the button and feeds a permission result. loggedResult
 * reads the result field of the analytics events the screens log. The tests share the default
 * SharedPreferences (agreed_revision, permission_already_read), the test cloud server and the
 * ApiCaller singleton, which the chain test clears on each round.
 */
package jp.co.ralsanor.mypocket.cloud.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import androidx.preference.PreferenceManager;
import app.auth.ErrorResponseHandler;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.Arrays;
import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.activities.TutorialActivity;
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity;
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity;
import jp.co.ralsanor.mypocket.cloud.splash.SplashActivity;
import jp.co.ralsanor.mypocket.cloud.subscription.NewUserTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The storage, notification and background permission screens, request, result and next screen.
 * A first login walks them in turn to the tutorial, and a later start goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest extends NewUserTest {

    private static SharedPreferences prefs() {
        // The application's default preferences, the same store the screens read and write.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The result value of the last logged event of that name. */
    private static String loggedResult(String name) {
        // Scans every logged event in order and keeps overwriting the result, so the last event
        // with that name and a non-null Bundle wins. The method returns null when no event
        // matches; each event is an array of name then Bundle.
        String result = null;
        for (Object[] event : FirebaseAnalytics.loggedEvents()) {
            if (name.equals(event[0]) && event[1] != null) result = ((Bundle) event[1]).getString("result");
        }
        return result;
    }

    /** Lets the screen run (the login's server calls included) until it opens the next one. */
    private static Intent opened(Activity from, Class<? extends Activity> expected) throws InterruptedException {
        Intent next = null;
        // Up to 100 rounds of idling plus a 20 ms sleep, about two seconds, because the login's
        // server calls finish off the main thread and post back. The loop stops at the first
        // recorded start. If none is recorded, next stays null and the assertion line throws a
        // NullPointerException.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        // setup() runs the new screen through resume, so anything it does in onCreate has already
        // happened when it is returned.
        return Robolectric.buildActivity(expected, opened(from, expected)).setup().get();
    }

    /** Taps the screen's button and answers its request for runtime permissions. */
    private static void answerPermissions(Activity activity, boolean allow) {
        activity.findViewById(R.id.button).performClick();
        // The permission request is recorded as a started activity. Draining it here keeps a later
        // getNextStartedActivity call from returning it instead of the real next screen.
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Granting on the application as well as in the result array means later permission checks
        // also see the permissions as held.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, and every requested permission gets
        // the same answer.
        Arrays.fill(results, allow ? 0 : -1);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void firstLoginWalksThePermissionScreensToTheTutorialAndALaterStartGoesHome() throws Exception {
        app.account.TestCloud.INSTANCE.getServer().addAccount("perm01", "demo1234", null);
        // The chain runs twice, denying everything and then allowing everything, and both rounds
        // must still reach the tutorial and then home. The account is added once and reused in
        // both rounds.
        for (boolean allow : new boolean[] {false, true}) {
            app.api.ApiCaller.INSTANCE.clear();
            // Each round starts logged out with only the agreed terms revision stored. Clearing
            // the preferences also drops the permission_already_read value left by the previous
            // round.
            prefs().edit().clear().putString("agreed_revision", SplashActivity.AGREED_REVISION).commit();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.txtEditTextUser)).setText("perm01");
            ((EditText) login.findViewById(R.id.txtEditTextPassword)).setText("demo1234");
            login.findViewById(R.id.tvLoginBtn).performClick();
            StoragePermissionActivity storage = next(login, StoragePermissionActivity.class);
            answerPermissions(storage, allow);
            BackgroundPermissionActivity background = next(storage, BackgroundPermissionActivity.class);
            background.findViewById(R.id.button).performClick();
            Intent battery = shadowOf(background).getNextStartedActivity();
            // The battery settings screen answers through an activity result; the deny round
            // answers with RESULT_CANCELED.
            shadowOf(background).receiveResult(battery, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
            NotificationPermissionActivity notification = next(background, NotificationPermissionActivity.class);
            answerPermissions(notification, allow);
            TutorialActivity tutorial = next(notification, TutorialActivity.class);
            // Choosing "later" on the tutorial must open home.
            tutorial.findViewById(R.id.tutorial_later_text).performClick();
            opened(tutorial, BackupActivity.class);
            // A fresh splash after the walk goes straight home, so the permission screens are not
            // shown on a later start.
            opened(Robolectric.buildActivity(SplashActivity.class).setup().get(), BackupActivity.class);
        }
    }

    @Test
    public void storagePermissionRequestsCode1000ThenOpensTheBackgroundScreen() {
        StoragePermissionActivity activity = Robolectric.buildActivity(StoragePermissionActivity.class).setup().get();
        // The key is stored as false at this point, because with the default of true an absent key
        // would fail the check.
        assertFalse(prefs().getBoolean("permission_already_read", true));
        activity.findViewById(R.id.button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        assertArrayEquals(ErrorResponseHandler.Companion.getStoragePermissions(), request.requestedPermissions);
        // A new int array is all zeros, so every requested permission is answered as granted.
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(1000, request.requestedPermissions, granted);
        assertEquals("granted", loggedResult("end_request_storage_permission"));
        assertEquals(BackgroundPermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes itself after starting the next one, so back does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationPermissionRequestsCode2000ThenOpensTheTutorial() {
        NotificationPermissionActivity activity = Robolectric.buildActivity(NotificationPermissionActivity.class).setup().get();
        activity.findViewById(R.id.button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2000, request.requestCode);
        assertArrayEquals(new String[] {"android.permission.POST_NOTIFICATIONS"}, request.requestedPermissions);
        // Even when denied, the notification screen marks the permissions as read and moves on to
        // the tutorial.
        activity.onRequestPermissionsResult(2000, request.requestedPermissions, new int[] {-1});
        assertEquals("denied", loggedResult("end_request_push_permission"));
        assertTrue(prefs().getBoolean("permission_already_read", false));
        assertEquals(TutorialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storagePartlyGrantedLogsLimited() {
        StoragePermissionActivity activity = Robolectric.buildActivity(StoragePermissionActivity.class).setup().get();
        // With one result granted and one denied, the logged result is "limited", distinct from
        // the "granted" logged when all are granted.
        activity.onRequestPermissionsResult(1000, new String[] {"a", "b"}, new int[] {0, -1});
        assertEquals("limited", loggedResult("end_request_storage_permission"));
    }

    @Test
    public void backgroundWithNotificationsAllowedGoesStraightToTheTutorial() {
        // With notifications already allowed, the notification screen is skipped after the battery
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        BackgroundPermissionActivity activity = Robolectric.buildActivity(BackgroundPermissionActivity.class).setup().get();
        activity.findViewById(R.id.button).performClick();
        // Started for a result, because the battery answer comes back through onActivityResult.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", started.intent.getAction());
        // The request names this app's own package as a package: URI.
        assertEquals("package:" + activity.getPackageName(), started.intent.getDataString());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(prefs().getBoolean("permission_already_read", false));
        assertEquals(TutorialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
