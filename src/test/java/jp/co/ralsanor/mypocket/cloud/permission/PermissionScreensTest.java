package jp.co.ralsanor.mypocket.cloud.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.preference.PreferenceManager;
import app.auth.ErrorResponseHandler;
import com.google.firebase.analytics.FirebaseAnalytics;
import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.activities.TutorialActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Issue 9: the storage, notification and background permission screens, request, result and next screen. */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The result value of the last logged event of that name. */
    private static String loggedResult(String name) {
        String result = null;
        for (Object[] event : FirebaseAnalytics.loggedEvents()) {
            if (name.equals(event[0]) && event[1] != null) result = ((Bundle) event[1]).getString("result");
        }
        return result;
    }

    @Test
    public void storagePermissionRequestsCode1000ThenOpensTheNotificationScreen() {
        StoragePermissionActivity activity = Robolectric.buildActivity(StoragePermissionActivity.class).setup().get();
        assertFalse(prefs().getBoolean("permission_already_read", true));
        activity.findViewById(R.id.button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        assertArrayEquals(ErrorResponseHandler.Companion.getStoragePermissions(), request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(1000, request.requestedPermissions, granted);
        assertEquals("granted", loggedResult("end_request_storage_permission"));
        // API 35 without POST_NOTIFICATIONS: the notification screen comes next.
        assertEquals(NotificationPermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationPermissionRequestsCode2000ThenOpensTheTutorial() {
        NotificationPermissionActivity activity = Robolectric.buildActivity(NotificationPermissionActivity.class).setup().get();
        activity.findViewById(R.id.button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2000, request.requestCode);
        assertArrayEquals(new String[] {"android.permission.POST_NOTIFICATIONS"}, request.requestedPermissions);
        activity.onRequestPermissionsResult(2000, request.requestedPermissions, new int[] {-1});
        assertEquals("denied", loggedResult("end_request_push_permission"));
        assertTrue(prefs().getBoolean("permission_already_read", false));
        assertEquals(TutorialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storageWithNotificationsAllowedGoesStraightToTheTutorial() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        StoragePermissionActivity activity = Robolectric.buildActivity(StoragePermissionActivity.class).setup().get();
        activity.onRequestPermissionsResult(1000, new String[] {"a", "b"}, new int[] {0, -1});
        assertEquals("limited", loggedResult("end_request_storage_permission"));
        assertTrue(prefs().getBoolean("permission_already_read", false));
        assertEquals(TutorialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backgroundPermissionOpensTheBatterySettingsAndClosesOnReturn() {
        BackgroundPermissionActivity activity = Robolectric.buildActivity(BackgroundPermissionActivity.class).setup().get();
        activity.findViewById(R.id.button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", started.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), started.intent.getDataString());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }
}
