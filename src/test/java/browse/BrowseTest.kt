package browse

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.cloud.api.MediaType
import backup2.SynoRioListFragment
import jp.co.ralsanor.mypocket.cloud.home.search.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Account
import server.CloudServer

/** Browsing the backed-up files from the app's screens, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    companion object {
        lateinit var server: CloudServer
        lateinit var account: Account

        @BeforeClass @JvmStatic
        fun startServer() {
            server = app.account.TestCloud.server
            System.setProperty("mypocket.api.base", server.baseUrl())
            account = server.addAccount("browse01", "secret1", "browse01@mail.example")
            server.addFile(account, null, "may1.jpg", byteArrayOf(1), "2024-05-01T10:00:00+09:00")
            server.addFile(account, null, "may20.jpg", byteArrayOf(2), "2024-05-20T10:00:00+09:00")
            server.addFile(account, null, "june.jpg", byteArrayOf(3), "2024-06-02T10:00:00+09:00")
            server.addFile(account, null, "may.mp4", byteArrayOf(4), "2024-05-03T10:00:00+09:00")
        }
    }

    private fun login() {
        app.api.ApiCaller.clear()
        app.api.ApiCaller.storeCredentials("browse01", "secret1", "1")
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        if (!done()) throw AssertionError("timed out: $what")
    }

    private fun names(list: SynoRioListFragment) =
        (0 until list.adapter.itemCount).map { list.presenter.repository.getFile(it).fileName }

    private fun listOf(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("SynoRioListFragment") as SynoRioListFragment

    @Test
    fun monthSearchListsThatMonthsPhotosNewestFirst() {
        login()
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchResultActivity::class.java)
            .putExtra("extra_search_year", 2024).putExtra("extra_search_month", 5)
            .putExtra("extra_search_file_type", MediaType.PHOTO)
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        val list = listOf(activity)
        waitFor("month list") { list.isAdded && list.view != null && list.adapter.itemCount == 2 }
        assertEquals(listOf("may20.jpg", "may1.jpg"), names(list))
    }
}
