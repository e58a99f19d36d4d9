package jp.co.ralsanor.mypocket.cloud.news;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/** Issue 17, news: two tabs from the Remote Config keys news and app_update_news; opening stores last_news_date. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    @BeforeClass
    public static void remoteConfig() throws Exception {
        File file = File.createTempFile("remoteconfig", ".json");
        file.deleteOnExit();
        String json = "{\"news\": [{\"title\":\"N1\",\"publish_date\":\"2026.12.01\",\"page_link\":\"https://example.com/1\"},"
                + "{\"title\":\"N2\",\"publish_date\":\"2026.12.10\"}],"
                + "\"app_update_news\": [{\"title\":\"U1\",\"publish_date\":\"2026.11.20\"}]}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Before the app's first Remote Config use.
        System.setProperty("mypocket.remoteconfig", file.getAbsolutePath());
    }

    @Test
    public void showsBothTabsAndStoresTheLatestDate() {
        // As the splash screen does at each start.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate();
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = activity.findViewById(2131362447);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals("2026.12.10", PreferenceManager.getDefaultSharedPreferences(activity).getString("last_news_date", null));
    }
}
