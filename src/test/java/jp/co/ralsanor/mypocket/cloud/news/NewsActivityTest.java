/*
 * Drives the news screen under Robolectric against a Remote Config JSON file whose path the app
 * reads from a system property. A class-level setup writes one shared fixture with two news
 * entries and one app-update entry. Each test calls fetchAndActivate so the app reads the fixture,
 * builds the activity, then idles the main looper so the tabs and pages exist. The rows helper
 * switches the ViewPager2 to a tab, lays out that page's RecyclerView at a fixed size and flattens
 * its bound rows into one string for the assertions. A test that points the property at another
 * file restores the shared fixture and activates it again before it ends.
 */
package jp.co.ralsanor.mypocket.cloud.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity;
import server.CloudServer;

/** News: two tabs from the Remote Config keys news and app_update_news; opening stores last_news_date, which turns the home screen's news icon from unread to read. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    /**
     * Absolute path of the shared fixture, kept so a test that points the property elsewhere can
     * restore it in its finally block.
     */
    static String config;

    @BeforeClass
    public static void remoteConfig() throws Exception {
        // Only the first news entry has a page_link, so the rows check sees the link button shown
        // on one row and hidden on the other. The second news entry carries the later date, which
        // is the value expected later in last_news_date.
        String json = "{\"news\": [{\"title\":\"N1\",\"publish_date\":\"2026.12.01\",\"page_link\":\"https://example.com/1\"},"
                + "{\"title\":\"N2\",\"publish_date\":\"2026.12.10\"}],"
                + "\"app_update_news\": [{\"title\":\"U1\",\"publish_date\":\"2026.11.20\"}]}";
        config = write(json);
        // Before the app's first Remote Config use.
        System.setProperty("mypocket.remoteconfig", config);
    }

    /**
     * Writes the JSON as UTF-8 to a new temp file and returns its absolute path. deleteOnExit
     * removes the file when the test JVM ends, so each call leaves one file behind until then.
     */
    private static String write(String json) throws Exception {
        File file = File.createTempFile("remoteconfig", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file.getAbsolutePath();
    }

    /** The rows of one tab's page as "date title link-button-visible". */
    private static String rows(NewsActivity activity, ViewPager2 pager, int tab) {
        // Passing false switches the page at once without a smooth scroll; the idle lets
        // ViewPager2 create and attach the page fragment before the lookup below.
        pager.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags each page fragment "f" plus its item id, and with default ids
        // that id is the position, so tab 1 is found as "f1".
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
        RecyclerView list = (RecyclerView) page.getView();
        // Without an explicit measure and layout, the RecyclerView has no size under Robolectric
        // and binds no children, so getChildCount would be zero. A 1080 by 1920 area is tall
        // enough for every fixture row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder sb = new StringBuilder();
        // Only children that are laid out are read, so an empty adapter gives "" and a list taller
        // than the area would be cut short.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            sb.append(((TextView) row.findViewById(R.id.news_date_text)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.title)).getText()).append(' ')
                    .append(row.findViewById(R.id.news_button).getVisibility() == View.VISIBLE).append(';');
        }
        return sb.toString();
    }

    @Test
    public void showsBothTabsAndStoresTheLatestDate() {
        // As the splash screen does at each start.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate();
        // setup() runs create, start and resume, and the idle after it runs what those steps
        // posted to the main looper.
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = activity.findViewById(R.id.news_pager);
        // The pager and the tab strip must each have exactly two entries, news first and updates
        // second.
        assertEquals(2, pager.getAdapter().getItemCount());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.news_tab_news) + "/" + activity.getString(R.string.news_tab_update),
                tabs.getTabAt(0).getText() + "/" + tabs.getTabAt(1).getText());
        // Each row reads as date, title and whether the link button is visible; only the entry
        // with a page_link shows the button.
        assertEquals("2026.12.01 N1 true;2026.12.10 N2 false;", rows(activity, pager, 0));
        assertEquals("2026.11.20 U1 false;", rows(activity, pager, 1));
        // The stored date is the later of the two news dates, not the first one listed and not the
        // update entry's date.
        assertEquals("2026.12.10", PreferenceManager.getDefaultSharedPreferences(activity).getString("last_news_date", null));
    }

    @Test
    public void homeNewsIconGoesFromUnreadToRead() throws Exception {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate();
        // All API calls go to the in-process test server, and the account's credentials are stored
        // and its token refreshed so home opens logged in.
        CloudServer server = app.account.TestCloud.INSTANCE.getServer();
        System.setProperty("mypocket.api.base", server.baseUrl());
        server.addAccount("news01", "demo1234", null);
        app.api.ApiCaller.INSTANCE.storeCredentials("news01", "demo1234", "1");
        app.api.ApiCaller.INSTANCE.refreshToken(null);
        // The controller is kept, not just the activity, so home can be paused and resumed after
        // the news screen has run.
        ActivityController<BackupActivity> home = Robolectric.buildActivity(BackupActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = home.get().findViewById(R.id.toolbar);
        MenuItem news = toolbar.getMenu().findItem(R.id.menu_news);
        // Home opens on the Backup tab, whose toolbar shows the news item.
        assertEquals(R.id.nav_info, home.get().binding.bottomNavigation.getSelectedItemId());
        assertTrue(news.isVisible());
        // The shadow of the drawable records the resource it came from, so comparing resource ids
        // checks the unread icon without comparing pixels.
        assertEquals(R.drawable.ic_news_unread, shadowOf(news.getIcon()).getCreatedFromResId());

        // Selecting the item directly records the intent home starts; Robolectric does not launch
        // it, so the next lines build the news screen from that intent.
        home.get().onOptionsItemSelected(news);
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        // Running the news screen is what stores last_news_date.
        Robolectric.buildActivity(NewsActivity.class, next).setup();
        // The read icon is expected only after this pause and resume, and the item is fetched from
        // the menu again rather than reusing the earlier reference.
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_news, shadowOf(toolbar.getMenu().findItem(R.id.menu_news).getIcon()).getCreatedFromResId());
    }

    @Test
    public void malformedOrEmptyListsShowEmptyPages() throws Exception {
        // The news value is a JSON string holding a cut-off array rather than an array, and
        // app_update_news is an empty array. Both must leave their page with no rows instead of
        // failing.
        System.setProperty("mypocket.remoteconfig", write("{\"news\": \"[{\\\"title\\\": \", \"app_update_news\": []}"));
        try {
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate();
            NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ViewPager2 pager = activity.findViewById(R.id.news_pager);
            assertEquals("", rows(activity, pager, 0));
            assertEquals("", rows(activity, pager, 1));
        } finally {
            System.setProperty("mypocket.remoteconfig", config);
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate();
        }
    }
}
