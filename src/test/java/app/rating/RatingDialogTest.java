/*
 * Exercises the rating dialog flow from the list fragment of SearchResultActivity, against the
 * test cloud server. openList fakes the connectivity state, signs a fresh account in, and opens
 * the search screen for one month of photos. backFromPreview launches a preview through the list's
 * result launcher and answers it with RESULT_OK. Each test notes how many analytics events were
 * logged before acting and compares only the newer ones, so events from earlier tests don't count.
 * Dialogs are found by tag in the list's child fragment manager.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.cloud.api.MediaType;
import backup2.SynoRioListFragment;
import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.home.search.SearchResultActivity;
import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity;
import server.CloudServer;

/**
 * Rating: back from a preview (online, the interval passed) the list shows the satisfaction
 * dialog once; good leads to the review prompt and Play's review, bad to the feedback form, cancel closes.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private SearchResultActivity activity;
    private SynoRioListFragment list;

    private void openList(String loginId) throws Exception {
        // Online by default; only offlineShowsNothing passes false.
        openList(loginId, true);
    }

    private void openList(String loginId, boolean internet) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = application.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        // Leaving the internet capability off is the state in which offlineShowsNothing expects no
        // dialog and no events.
        if (internet) shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Replaces the active network's capabilities in the shadow connectivity manager, so the
        // app reads this faked state.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
        server.addAccount(loginId, "demo1234", null);
        app.api.ApiCaller.INSTANCE.storeCredentials(loginId, "demo1234", "1");
        app.api.ApiCaller.INSTANCE.refreshToken(null);
        // The extras choose a year, month and media type for the search screen. The account has no
        // files, which doesn't matter, since only the dialog flow is checked.
        Intent intent = new Intent(application, SearchResultActivity.class)
                .putExtra("extra_search_year", 2026).putExtra("extra_search_month", 12)
                .putExtra("extra_search_file_type", MediaType.PHOTO);
        activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // The list fragment may not exist right after setup, so this waits up to 3 seconds for its
        // tag before the cast below.
        idle(() -> activity.getSupportFragmentManager().findFragmentByTag("SynoRioListFragment") != null);
        list = (SynoRioListFragment) activity.getSupportFragmentManager().findFragmentByTag("SynoRioListFragment");
    }

    /** Opens a preview from the list as a tap does and comes back from it with a result. */
    private void backFromPreview() throws Exception {
        list.getResultLauncher().launch(new Intent(activity, PreviewActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        // Under Robolectric the launch is recorded rather than run. The started intent is read
        // back and answered with RESULT_OK, as if the preview had finished.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, new Intent());
        // A condition that never becomes true makes idle run its full 3 seconds, giving work
        // started by the result time to post back.
        idle(() -> false);
    }

    /**
     * Idles the main looper every 50 ms until done returns true or 3 seconds pass. It then idles
     * once more, so work posted during the last step also runs. It never throws on timeout and
     * leaves failures to the caller's assertions.
     */
    private static void idle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> events(int from) {
        List<String> names = new ArrayList<>();
        List<Object[]> all = FirebaseAnalytics.loggedEvents();
        // Element 0 of each logged entry is cast to the event name; entries before from are
        // skipped.
        for (int i = from; i < all.size(); i++) names.add((String) all.get(i)[0]);
        return names;
    }

    private DialogFragment shown(String tag) {
        FragmentManager fm = list.getChildFragmentManager();
        DialogFragment f = (DialogFragment) fm.findFragmentByTag(tag);
        // Returns null when no fragment has the tag and also when its dialog is gone or hidden, so
        // a dismissed dialog reads as not shown.
        return f != null && f.getDialog() != null && f.getDialog().isShowing() ? f : null;
    }

    @Test
    public void showsOnceAndCancelCloses() throws Exception {
        openList("rating01");
        int from = FirebaseAnalytics.loggedEvents().size();
        backFromPreview();
        DialogFragment satisfaction = shown("rating");
        assertNotNull(satisfaction);
        satisfaction.getDialog().findViewById(R.id.ib_cancel).performClick();
        idle(() -> shown("rating") == null);
        assertNull(shown("rating"));
        backFromPreview();
        // A second return from a preview must not show the dialog again.
        assertNull(shown("rating"));
        // Exactly one open event then the exit event; a second open_rating_dialog here would mean
        // the dialog was shown twice.
        assertEquals(List.of("open_rating_dialog", "rating_exit"), events(from));
    }

    @Test
    public void goodLeadsToTheReviewPromptAndPlayReview() throws Exception {
        openList("rating02");
        int from = FirebaseAnalytics.loggedEvents().size();
        backFromPreview();
        shown("rating").getDialog().findViewById(R.id.mb_satisfaction).performClick();
        idle(() -> shown("satisfaction") != null);
        DialogFragment prompt = shown("satisfaction");
        assertNotNull(prompt);
        // The satisfaction prompt replaces the rating dialog rather than showing on top of it.
        assertNull(shown("rating"));
        prompt.getDialog().findViewById(R.id.mb_rate).performClick();
        // The (stand-in) review flow completes, then the prompt closes.
        idle(() -> shown("satisfaction") == null);
        assertNull(shown("satisfaction"));
        assertEquals(List.of("open_rating_dialog", "rating_good", "rating_good_cheer"), events(from));
    }

    @Test
    public void badLeadsToTheFeedbackForm() throws Exception {
        openList("rating03");
        int from = FirebaseAnalytics.loggedEvents().size();
        backFromPreview();
        shown("rating").getDialog().findViewById(R.id.mb_feedback).performClick();
        idle(() -> shown("complaint") != null);
        DialogFragment form = shown("complaint");
        assertNotNull(form);
        form.getDialog().findViewById(R.id.tv_form).performClick();
        // Waits the full 3 seconds so the form tap can start its activity and close the dialog.
        idle(() -> false);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform?entry.530715167=" + info.AppInfo.feedbackId, view.getDataString());
        assertNull(shown("complaint"));
        assertEquals(List.of("open_rating_dialog", "rating_bad", "rating_bad_opinion"), events(from));
    }

    @Test
    public void offlineShowsNothing() throws Exception {
        openList("rating04", false);
        int from = FirebaseAnalytics.loggedEvents().size();
        backFromPreview();
        assertNull(shown("rating"));
        // Offline, not even the open event is logged.
        assertEquals(List.of(), events(from));
    }
}
