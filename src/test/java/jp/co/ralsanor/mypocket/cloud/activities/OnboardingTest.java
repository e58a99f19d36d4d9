/*
 * Builds each onboarding activity alone with Robolectric, clicks its buttons, and checks which
 * activity it asked to start through getNextStartedActivity. It also checks the values the screen
 * wrote to the default shared preferences or to MediaBackupSettings. The network state is set per
 * test with network(), and the remote config is read from a JSON file whose path goes in the
 * mypocket.remoteconfig system property. clearConfig runs after every test and resets the config
 * and the backup settings, so one test's values do not carry into the next.
 */
package jp.co.ralsanor.mypocket.cloud.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;
import app.media.local.MediaBackupSettings;
import backup2.BackupAction;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.io.File;
import java.nio.file.Files;
import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.forceupdate.ForceUpdateActivity;
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity;
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The onboarding screens before the home screen, each from its own activity. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Clearing the property alone would not change the values already activated. fetchAndActivate
     * runs again once the file path is gone, and HomeBackupTest.defaultSettings puts the backup
     * settings that the tutorial tests change back to their defaults.
     */
    @After
    public void clearConfig() {
        System.clearProperty("mypocket.remoteconfig");
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        jp.co.ralsanor.mypocket.cloud.home.HomeBackupTest.defaultSettings();
    }

    /**
     * Runs every task due on the main looper. It is needed after clicks whose outcome is posted
     * rather than done inline, such as the tutorial's next button, before the started activity or
     * dialog can be checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The default shared preferences of the test application, where the screens store
     * agreed_revision and tutorial_already_read.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Sets the active network: null = none, else wifi or cellular with internet. */
    private static void network(Integer transport) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // With no transport, the default network is marked inactive and the active network's
        // capabilities are set to null, so a screen that checks connectivity sees none.
        if (transport == null) {
            shadowOf(cm).setDefaultNetworkActive(false);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), null);
            return;
        }
        // A fresh capabilities object holding exactly one transport plus the internet capability;
        // cellular versus wifi is what sends the tutorial to the mobile-data dialog.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void maintenanceScreenShowsTheRemoteConfigMessage() throws Exception {
        // The JSON goes into a temporary file, the property points to it, and fetchAndActivate
        // loads it before the activity is built, so the screen finds the message once it is set
        // up.
        File file = File.createTempFile("remoteconfig", ".json");
        Files.writeString(file.toPath(), "{\"maintenance_message\": \"Back at 12:00\"}");
        System.setProperty("mypocket.remoteconfig", file.getPath());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        MaintenanceActivity activity = Robolectric.buildActivity(MaintenanceActivity.class).setup().get();
        assertEquals("Back at 12:00", ((TextView) activity.findViewById(R.id.maintenance_message)).getText().toString());
    }

    @Test
    public void forceUpdateShowsTitleMessageAndOpensTheStore() {
        // Title and message arrive as intent extras. The update button must start a VIEW intent
        // limited to the store package, with the store_url string as its data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForceUpdateActivity.class)
                .putExtra("key_force_update_title", "Update")
                .putExtra("key_force_update_message", "Please update");
        ForceUpdateActivity activity = Robolectric.buildActivity(ForceUpdateActivity.class, intent).setup().get();
        assertEquals("Update", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("Please update", ((TextView) activity.findViewById(R.id.message_text)).getText().toString());
        activity.findViewById(R.id.update_button).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(activity.getString(R.string.store_url), store.getDataString());
    }

    @Test
    public void carouselAgreeStoresTheRevisionAndOpensLogin() {
        // Removing agreed_revision first makes the screen start as if nothing was agreed yet.
        prefs().edit().remove("agreed_revision").commit();
        TermsAgreementActivity activity = Robolectric.buildActivity(TermsAgreementActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // The pager adapter and the tab layout must both hold three pages.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        activity.findViewById(R.id.terms_button).performClick();
        assertEquals(TermsOfUseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Agreeing stores the revision string, starts LoginActivity and finishes the carousel, so
        // back does not return to it.
        activity.findViewById(R.id.agree_button).performClick();
        assertEquals("20230531", prefs().getString("agreed_revision", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void termsOfUseLoadsTheTermsAndAgreeOpensLogin() {
        prefs().edit().remove("agreed_revision").commit();
        TermsOfUseActivity activity = Robolectric.buildActivity(TermsOfUseActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        // The web view must have loaded the terms_url string; agreeing there stores the same
        // revision as the carousel does.
        assertEquals(activity.getString(R.string.terms_url), shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.agree_button).performClick();
        assertEquals("20230531", prefs().getString("agreed_revision", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tutorialNeedsOneSwitchAndStoresTheChoice() {
        // The button starts enabled. After the photo switch is toggled it is disabled, which shows
        // no switch is on, and toggling movie enables it again. The screen therefore ends with
        // photo off and movie on.
        network(NetworkCapabilities.TRANSPORT_WIFI);
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        TextView photo = activity.findViewById(R.id.toggle_photo);
        TextView movie = activity.findViewById(R.id.toggle_movie);
        assertTrue(activity.findViewById(R.id.tutorial_next_button).isEnabled());
        photo.performClick();
        assertFalse(activity.findViewById(R.id.tutorial_next_button).isEnabled());
        movie.performClick();
        assertTrue(activity.findViewById(R.id.tutorial_next_button).isEnabled());
        activity.findViewById(R.id.tutorial_next_button).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BackupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BackupAction.START_BACKUP, next.getSerializableExtra("key_command_from_tutorial"));
        assertTrue(prefs().getBoolean("tutorial_already_read", false));
        // Each default passed to getBoolean is the opposite of the expected value, so these checks
        // pass only if the tutorial really stored the choice.
        assertFalse(MediaBackupSettings.photoSharedPref.getBoolean("allowPhotoBackup", true));
        assertTrue(MediaBackupSettings.movieSharedPref.getBoolean("allowMovieBackup", false));
    }

    @Test
    public void tutorialWithoutNetworkShowsTheDialogAndStays() {
        // With no network, the next button must show the confirm dialog fragment, found by its
        // tag, start nothing and keep the activity open.
        network(null);
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        activity.findViewById(R.id.tutorial_next_button).performClick();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(app.cloud.callback.ConfirmDialogFragment.TAG));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tutorialOnMobileDataAsksThenAllowsMobileBackup() {
        network(NetworkCapabilities.TRANSPORT_CELLULAR);
        // On cellular with mobile backup off, next shows an AlertDialog first. The positive button
        // turns mobile backup on, and the idle after it lets the posted start of BackupActivity
        // happen.
        MediaBackupSettings.setMobileBackupAllowed(false);
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        activity.findViewById(R.id.tutorial_next_button).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(MediaBackupSettings.isMobileBackupAllowed());
        assertEquals(BackupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tutorialLaterOpensHomeWithTheCoachMark() {
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        // The later link starts BackupActivity with no idle before the check, so it starts inline.
        // It passes SHOW_COACH_MARK instead of START_BACKUP and still marks the tutorial as read.
        activity.findViewById(R.id.tutorial_later_text).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BackupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BackupAction.SHOW_COACH_MARK, next.getSerializableExtra("key_command_from_tutorial"));
        assertTrue(prefs().getBoolean("tutorial_already_read", false));
    }
}
