/*
 * Robolectric tests that open the app's browsing screens against the shared test cloud server and
 * check what those screens list and do. startServer fills the server once for the whole class, and
 * companion fields keep the account, a label and a file that all tests share. Each test logs in
 * again, builds its activity, and waits with waitFor, which pumps the main looper until a
 * condition holds or 15 seconds pass. scrollTo gives recycler views a phone-sized layout so view
 * holders exist to read or tap. tapRow, labelScreen and previewFromLabelList follow the intent an
 * activity started into a newly built activity, and the preview download tests reuse
 * DownloadFilesTest's media store provider and stalled output stream.
 */
package browse

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.category.CacheRepository
import app.cloud.api.MediaType
import backup2.BackupTab
import backup2.LabelTopFragment
import backup2.ScreenType
import backup2.SelectMode
import backup2.SynoRioListFragment
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity
import jp.co.ralsanor.mypocket.cloud.home.FaceLabelActivity
import jp.co.ralsanor.mypocket.cloud.home.search.SearchResultActivity
import jp.co.ralsanor.mypocket.cloud.label.LabelSynoRioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.preview.ImagePreviewFragment
import app.decoder.output.MoviePreviewFragment
import app.zoom.ZoomableImage
import app.ui2.MonthPickerFragment
import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Account
import server.CloudServer

/**
 * Browsing the backed-up files from the app's screens, against the server replacement: 201 photos
 * (two feed pages), a movie, a label on two files and a face on one.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    companion object {
        /**
         * Set only in startServer and shared by every test in the class.
         */
        lateinit var server: CloudServer
        lateinit var account: Account
        lateinit var travel: server.Label
        /**
         * Kept so tests can compare saved bytes with this file's data, and swap that data out in
         * one test.
         */
        lateinit var may1: server.Node

        /**
         * Runs once for the whole class, so files a test adds stay on the server for the tests
         * that follow.
         */
        @BeforeClass @JvmStatic
        fun startServer() {
            server = app.account.TestCloud.server
            // Set before any API call so the client talks to this server.
            System.setProperty("mypocket.api.base", server.baseUrl())
            account = server.addAccount("browse01", "secret1", "browse01@mail.example")
            // may1, may20 and june, plus the 197 old files and oldest.jpg, make 201 photos; with
            // the movie the account holds 202 files.
            may1 = server.addFile(account, null, "may1.jpg", byteArrayOf(1), "2024-05-01T10:00:00+09:00")
            server.addFile(account, null, "may20.jpg", byteArrayOf(2), "2024-05-20T10:00:00+09:00")
            val june = server.addFile(account, null, "june.jpg", byteArrayOf(3), "2024-06-02T10:00:00+09:00")
            val movie = server.addFile(account, null, "may.mp4", byteArrayOf(4), "2024-05-03T10:00:00+09:00")
            for (day in 1L..197L) {
                // Each old file's timestamp swaps the date part of a fixed string for the start
                // date plus day days. So each old file is one day newer than the one before it,
                // all of them are older than the first four files, and all are newer than
                // oldest.jpg.
                server.addFile(account, null, "old$day.jpg", byteArrayOf(5), "2022-01-01T09:00:00+09:00".replace("2022-01-01", java.time.LocalDate.of(2022, 1, 1).plusDays(day).toString()))
            }
            server.addFile(account, null, "oldest.jpg", byteArrayOf(6), "2020-01-01T09:00:00+09:00")
            // This label holds may1 and the movie, which is why the label list shows it with count
            // 2.
            travel = server.addLabel(account, "旅行", may1, movie)
            // A second label, with no files.
            server.addLabel(account, "仕事")
            // The face is on june only, so the face list shows a count of 1.
            server.addFace(account, "花子", june)
        }
    }

    private fun login() {
        // Cleared, then stored, so each test starts with this class's login rather than one left
        // by another test.
        app.api.ApiCaller.clear()
        app.api.ApiCaller.storeCredentials("browse01", "secret1", "1")
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // A wall-clock deadline. Each loop idles the main looper and sleeps 20 ms, and the
        // condition is tested once more at the end so the failure names what was awaited.
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        if (!done()) throw AssertionError("timed out: $what")
    }

    /**
     * File names in adapter order, read through the presenter's repository for positions 0 until
     * itemCount.
     */
    private fun names(list: SynoRioListFragment) =
        (0 until list.adapter.itemCount).map { list.presenter.repository.getFile(it).fileName }

    private fun listIn(activity: FragmentActivity): SynoRioListFragment {
        // Idled first so pending fragment transactions commit before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("SynoRioListFragment") as SynoRioListFragment
    }

    /**
     * Requires the fragment to be added and to have a view, so the item count is only read from a
     * fragment that is on screen.
     */
    private fun loaded(list: SynoRioListFragment, count: Int) =
        list.isAdded && list.view != null && list.adapter.itemCount == count

    /** Scrolls to [position] in a view given a phone-sized area (the host may leave it none). */
    private fun scrollTo(view: RecyclerView, position: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        // Step 0 only measures and lays out, giving a view that had no size 1080 × 1920. Step 1
        // scrolls and lays out again so the holder at that position gets bound.
        for (step in 0..1) {
            if (step == 1) view.scrollToPosition(position)
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 1920)
        }
    }

    /** Waits until the grid cell at [position] shows a thumbnail (Glide, from the server). */
    private fun waitForThumbnail(list: SynoRioListFragment, position: Int) {
        scrollTo(list.binding.synoRioGridView, position)
        // The !! fails the test if the layout above did not bind a holder at that position.
        val cell = list.binding.synoRioGridView.findViewHolderForAdapterPosition(position)!!.itemView
        waitFor("thumbnail") { cell.findViewById<android.widget.ImageView>(jp.co.ralsanor.mypocket.cloud.R.id.thumbnail).drawable != null }
    }

    private fun labels(top: LabelTopFragment) =
        (top.presenter.repository as CacheRepository).entries.map { it.name + ":" + it.count }

    /** Taps row [position] of a recycler view, as the user does. */
    private fun tapRow(view: RecyclerView, position: Int) {
        scrollTo(view, position)
        // A click on the bound row view, the same path a tap takes.
        view.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun labelScreen(from: FragmentActivity): LabelSynoRioActivity {
        // Takes the intent the activity started, checks its target, then builds that screen from
        // the same intent so it receives the same extras.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(LabelSynoRioActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(LabelSynoRioActivity::class.java, next).setup().get()
    }

    @Test
    fun photoGridPagesTheFeedNewestFirst() {
        login()
        val home = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        // The photo tab: the home screen shows the list under its tag.
        home.binding.bottomNavigation.selectedItemId = jp.co.ralsanor.mypocket.cloud.R.id.nav_photo
        val list = listIn(home)
        waitFor("first page") { loaded(list, 201) }
        // Newest first: june, then the two May photos with the later one first.
        assertEquals(listOf("june.jpg", "may20.jpg", "may1.jpg"), names(list).take(3))
        waitForThumbnail(list, 0)
        // Scrolling to the end fetches page 2.
        scrollTo(list.binding.synoRioGridView, 200)
        waitFor("second page") { list.presenter.repository.getFile(200).fileName == "oldest.jpg" }
        // Pull to refresh shows a photo backed up meanwhile.
        server.addFile(account, null, "new.jpg", byteArrayOf(7), "2025-01-01T09:00:00+09:00")
        // Called directly in place of the swipe gesture. new.jpg is newer than every other file,
        // so it comes first and the count grows to 202.
        list.onRefresh()
        waitFor("refreshed") { loaded(list, 202) && list.presenter.repository.getFile(0).fileName == "new.jpg" }
    }

    @Test
    fun monthSearchListsThatMonthsPhotosNewestFirst() {
        login()
        // Home screen, photo tab: the search menu opens the month picker; 2024年 and May are chosen.
        val home = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        home.binding.bottomNavigation.selectedItemId = jp.co.ralsanor.mypocket.cloud.R.id.nav_photo
        shadowOf(home).clickMenuItem(jp.co.ralsanor.mypocket.cloud.R.id.menu_search)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = home.supportFragmentManager.findFragmentByTag("SearchDialogFragment") as MonthPickerFragment
        val spinner = picker.binding.second as android.widget.Spinner
        // Chooses the spinner entry whose text is the year label; first throws if no entry
        // matches.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == "2024年" })
        shadowOf(Looper.getMainLooper()).idle()
        // The buttons are indexed from zero, so index 4 is the fifth month.
        picker.monthButtons[4].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        val list = listIn(activity)
        waitFor("month list") { loaded(list, 2) }
        // Only the two May photos are listed: june.jpg is in another month and the movie is not a
        // photo.
        assertEquals(listOf("may20.jpg", "may1.jpg"), names(list))
    }

    @Test
    fun labelListThenOneLabelsFiles() {
        login()
        val home = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        home.binding.bottomNavigation.selectedItemId = jp.co.ralsanor.mypocket.cloud.R.id.nav_info_item
        shadowOf(Looper.getMainLooper()).idle()
        val top = home.supportFragmentManager.findFragmentByTag("SynoRioListFragment") as LabelTopFragment
        waitFor("labels") { labels(top).contains("旅行:2") }
        // Row 0 is the "add label" header.
        tapRow(top.binding!!.labelTopRecyclerView, 1 + labels(top).indexOf("旅行:2"))
        val list = listIn(labelScreen(home))
        waitFor("label's files") { loaded(list, 2) }
        // The movie is newer than may1.jpg, so it is listed first.
        assertEquals(listOf("may.mp4", "may1.jpg"), names(list))
        // The movie's thumbnail follows the HEAD thumbnail-state probe.
        waitForThumbnail(list, 0)
    }

    @Test
    fun faceListThenOneFacesFiles() {
        login()
        val activity = Robolectric.buildActivity(FaceLabelActivity::class.java).setup().get()
        // single() fails unless exactly one label top fragment is present.
        val top = activity.supportFragmentManager.fragments.filterIsInstance<LabelTopFragment>().single()
        waitFor("faces") { labels(top) == listOf("花子:1") }
        // Row 0 here is the face itself; no header row comes before it.
        tapRow(top.binding!!.labelTopRecyclerView, 0)
        val list = listIn(labelScreen(activity))
        waitFor("face's files") { loaded(list, 1) }
        assertEquals(listOf("june.jpg"), names(list))
    }

    /** The label 旅行's list (may.mp4, may1.jpg) as the label top opens it; a tap on row [row] opens the preview. */
    private fun previewFromLabelList(row: Int): PreviewActivity {
        login()
        // The extras a label top sends, built here so the preview tests start straight at the
        // label's file list.
        val intent = Intent(RuntimeEnvironment.getApplication(), LabelSynoRioActivity::class.java)
            .putExtra("label_id", travel.id).putExtra("label_name", "旅行")
            .putExtra("screen_type", ScreenType.CATEGORY)
        val labelScreen = Robolectric.buildActivity(LabelSynoRioActivity::class.java, intent).setup().get()
        val list = listIn(labelScreen)
        waitFor("label's files") { loaded(list, 2) }
        // Row 0 is may.mp4 and row 1 is may1.jpg, the order labelListThenOneLabelsFiles checks.
        tapRow(list.binding.synoRioGridView, row)
        val next = shadowOf(labelScreen).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(PreviewActivity::class.java, next).setup().get()
    }

    private fun <T> pageOf(preview: PreviewActivity, type: Class<T>): T {
        var page: T? = null
        waitFor("preview page") {
            // Walks each fragment's child manager as well, so a page hosted inside another
            // fragment is found; the first fragment of the wanted type wins.
            fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
                fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
            page = all(preview.supportFragmentManager).filterIsInstance(type).firstOrNull()
            page != null
        }
        return page!!
    }

    private fun tap(view: View, x: Float, y: Float, at: Long) {
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down at time at and up 50 ms later at the same point, with no modifier state; each
            // event is recycled after it is dispatched.
            val event = MotionEvent.obtain(at, at + (if (action == MotionEvent.ACTION_UP) 50 else 0), action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    @Test
    fun photoPreviewZoomsOnDoubleTapAndShowsDetails() {
        val preview = previewFromLabelList(1)
        val page = pageOf(preview, ImagePreviewFragment::class.java)
        waitFor("photo loaded") { (page.binding?.fourth as View?)?.visibility == View.GONE }
        assertEquals(View.GONE, (page.binding!!.second as View).visibility)
        val container = page.binding!!.first as View
        // The container's touch listener is the zoom handler, read here for its current scale.
        val zoom = shadowOf(container).onTouchListener as ZoomableImage
        val now = android.os.SystemClock.uptimeMillis()
        // Two taps 150 ms apart at the same point form a double tap. The two seconds of looper
        // time then let the scheduled work run before the scale is read.
        tap(container, 200f, 300f, now)
        tap(container, 200f, 300f, now + 150)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue("scale ${zoom.currentScale}", zoom.currentScale > 1f)
        // A single tap hides the app bar.
        tap(container, 200f, 300f, android.os.SystemClock.uptimeMillis())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(View.INVISIBLE, preview.findViewById<View>(jp.co.ralsanor.mypocket.cloud.R.id.preview_app_bar).visibility)

        shadowOf(preview).clickMenuItem(jp.co.ralsanor.mypocket.cloud.R.id.preview_menu_show_detail)
        // The detail dialog counts as shown once its name field reads may1.jpg.
        waitFor("detail") { preview.findFileDetailDialog()?.binding?.tvName?.text?.toString() == "may1.jpg" }
        val detail = preview.findFileDetailDialog()!!.binding
        assertEquals("旅行", detail.tvLabels.text.toString())
        assertTrue(detail.tvShootingDate.text.toString(), detail.tvShootingDate.text.contains("2024"))
        assertTrue(detail.tvFileSize.text.isNotEmpty())
    }

    /** From the preview: its download menu saves the shown photo into the media store. */
    @Test
    fun previewDownloadsTheShownPhoto() {
        val preview = previewFromLabelList(1)
        pageOf(preview, ImagePreviewFragment::class.java)
        // A metered network and an empty media store. Entry 1 is the first insert, which is why
        // the stream for Downloads/1 receives the photo.
        backup2.DownloadFilesTest.connect(false)
        val saved = java.io.ByteArrayOutputStream()
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerOutputStream(
            android.net.Uri.withAppendedPath(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), saved)
        shadowOf(preview).clickMenuItem(jp.co.ralsanor.mypocket.cloud.R.id.preview_menu_download)
        waitFor("saved toast") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == preview.getString(jp.co.ralsanor.mypocket.cloud.R.string.download_saved) }
        // Row id 1L is the first insert into the emptied store.
        assertEquals("may1.jpg", backup2.DownloadFilesTest.Media.rows[1L]!!.getAsString("_display_name"))
        assertTrue(saved.toByteArray().contentEquals(may1.data))
    }

    /** The progress dialog's cancel, pressed while the preview's download writes, leaves no media store entry. */
    @Test
    fun previewDownloadCanceledMidwayLeavesNoEntry() {
        val preview = previewFromLabelList(1)
        pageOf(preview, ImagePreviewFragment::class.java)
        backup2.DownloadFilesTest.connect(false)
        // Big enough to be written in more than one piece; the photo's own bytes come back after.
        val photo = may1.data
        // 1 shl 20 is 1,048,576 zero bytes; the real data is put back at the end of the test.
        may1.data = ByteArray(1 shl 20)
        val canceled = java.util.concurrent.CountDownLatch(1)
        val writing = backup2.DownloadFilesTest.stallFirstWrite(canceled)
        shadowOf(preview).clickMenuItem(jp.co.ralsanor.mypocket.cloud.R.id.preview_menu_download)
        // Waits until the app's write to entry 1 has begun and is being held.
        waitFor("writing") { writing.count == 0L }
        var progress: androidx.fragment.app.DialogFragment? = null
        waitFor("progress dialog") {
            progress = preview.supportFragmentManager.fragments.filterIsInstance<app.cloud.callback.ProgressDialogFragment>().firstOrNull()
            progress?.dialog != null
        }
        (progress!!.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        // Half a second of looper time handles the cancel while the write is still blocked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        canceled.countDown()
        // The presenter's loader must also have cleared its running download.
        waitFor("entry removed") { backup2.DownloadFilesTest.Media.rows.isEmpty() && preview.presenter.newsFeedLoader.runningDownload == null }
        may1.data = photo
    }

    /** The preview's cache toggle: on keeps the shown photo's original and turns the icon; off removes it. */
    @Test
    fun previewCacheToggleKeepsTheOriginal() {
        val preview = previewFromLabelList(1)
        pageOf(preview, ImagePreviewFragment::class.java)
        // The kept original lives under the cache directory's preview folder, named by the file's
        // id.
        val copy = java.io.File(preview.cacheDir, "preview/" + may1.id)
        // Reads the menu icon's resource id through its shadow, so the toggle state is checked by
        // which drawable is set.
        val icon = { shadowOf(preview.binding.toolbar.menu.findItem(jp.co.ralsanor.mypocket.cloud.R.id.preview_menu_cache).icon).createdFromResId }
        assertEquals(jp.co.ralsanor.mypocket.cloud.R.drawable.ic_unselected_download_24dp, icon())
        shadowOf(preview).clickMenuItem(jp.co.ralsanor.mypocket.cloud.R.id.preview_menu_cache)
        waitFor("cached") { icon() == jp.co.ralsanor.mypocket.cloud.R.drawable.ic_download_cache_24dp }
        // The copy must hold exactly the served bytes.
        assertTrue(copy.readBytes().contentEquals(may1.data))
        shadowOf(preview).clickMenuItem(jp.co.ralsanor.mypocket.cloud.R.id.preview_menu_cache)
        waitFor("uncached") { icon() == jp.co.ralsanor.mypocket.cloud.R.drawable.ic_unselected_download_24dp }
        assertTrue(!copy.exists())
    }

    /** Labels changed on the preview (the relabel screen's answer) go back with it: the lists reload. */
    @Test
    fun previewBackAfterARelabelAsksTheListsToReload() {
        val preview = previewFromLabelList(1)
        pageOf(preview, ImagePreviewFragment::class.java)
        val relabel = Intent(preview, jp.co.ralsanor.mypocket.cloud.previewbase.RelabelFileActivity::class.java)
        // The relabel screen itself never runs. Its start is answered at once with RESULT_OK, an
        // empty category array, and the travel label's id as the relabeled ids.
        preview.presenter.relabelLauncher.launch(relabel)
        shadowOf(preview).receiveResult(shadowOf(preview).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            Intent().putExtra("category_list", arrayOf<jp.co.ralsanor.mypocket.cloud.entities.response.Category>())
                .putExtra("relabeled_tag_ids", arrayOf(travel.id)))
        // Back then finishes the preview with both reload flags in its result.
        preview.onBackPressedDispatcher.onBackPressed()
        assertTrue(preview.isFinishing)
        assertTrue(shadowOf(preview).resultIntent.getBooleanExtra("needs_reload_label_top", false))
        assertTrue(shadowOf(preview).resultIntent.getBooleanExtra("needs_reload_label_photo_movie_list", false))
    }

    @Test
    fun moviePlaysFromTheServersPlayableUrl() {
        val preview = previewFromLabelList(0)
        val page = pageOf(preview, MoviePreviewFragment::class.java)
        waitFor("movie page") { page.view != null }
        (page.binding.fullScreenButton as View).performClick()
        waitFor("movie url") { page.player?.currentMediaItem != null }
        val uri = page.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        // The URI must sit under the server's dl/ path and end with the movie's file name.
        assertTrue(uri, uri.startsWith(server.baseUrl() + "dl/") && uri.endsWith("/may.mp4"))
        // The served bytes are no movie: the player's error shows the page's "not supported" text.
        val message = page.binding.emptyText as android.widget.TextView
        // The player's own threads wait on the host's clock, so the clock is moved along while waiting.
        waitFor("player error shown") { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); message.visibility == View.VISIBLE && message.text.toString() == preview.getString(jp.co.ralsanor.mypocket.R.string.not_support_file_type) }
    }

    @Test
    fun labelDeletedOnTheServerEndsItsScreen() {
        login()
        // A label id the server no longer has (deleted from another device).
        val intent = Intent(RuntimeEnvironment.getApplication(), LabelSynoRioActivity::class.java)
            .putExtra("label_id", "999999999").putExtra("label_name", "消えた")
            .putExtra("screen_type", ScreenType.CATEGORY)
        val screen = Robolectric.buildActivity(LabelSynoRioActivity::class.java, intent).setup().get()
        // The feed answers MPRS1067E: the screen closes and tells the label top.
        waitFor("screen closed") { screen.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("request_to_notify_label_already_deleted", false))
    }

    @Test
    fun monthWithNothingShowsTheEmptyView() {
        login()
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchResultActivity::class.java)
            .putExtra("extra_search_year", 2019).putExtra("extra_search_month", 3)
            .putExtra("extra_search_file_type", MediaType.MOVIE)
        // The only movie is in a later year, so no movie matches this month, and the list stays
        // empty and shows its empty view.
        val list = listIn(Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get())
        // isShown is true only when the view and all its ancestors are visible.
        waitFor("empty view") { list.view != null && list.binding.emptyTitle.isShown }
        assertEquals(0, list.adapter.itemCount)
    }
}
