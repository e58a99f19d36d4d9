/*
 * Hosts a full-screen pager that previews one cloud photo or movie at a time and hands file work
 * to a presenter that owns the data source, detail cache, relabel state and downloads. onCreate
 * turns the launch intent's screen type into a search condition and builds the data source and
 * presenter. It then restores an archived page of the file list from saved state or the intent,
 * and only after that attaches the pager adapter so the pager opens at the restored index.
 * currentIndex is the shared cursor read by file lookups, deletion and downloads. State such as
 * relabeled tag ids, the cached file detail, categories and deleted positions is written on save
 * and read back on restore.
 */
package jp.co.ralsanor.mypocket.cloud.previewbase

import account.AccountStore
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import api.ApiClient
import api.RequestOptions
import base.ActivityBackCallback
import base.BaseView
import app.category.CategoryManager as CategoryStore
import com.google.android.material.appbar.AppBarLayout
import data.CalendarCondition
import data.FileTypeCondition
import data.FileUseCase
import data.LabelMovieCondition
import data.LabelPhotoCondition
import app.synorio.SynoRioModel as PreviewActivityBinding
import data.PreviewDataSource
import data.PreviewPaging
import app.cloud.callback.PermissionType as PermissionPurpose
import dialog.StoragePermissionDialog
import app.cloud.body.TaskHolder as DownloadUIHelper
import app.media.local.FileDetail
import errordialog.ErrorDialogLauncher
import errors.ErrorType
import app.cloud.api.MediaType as FileType
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.entities.response.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lists.ArchiveLists
import archive.ListArchiveBundle
import loading.LoadingOverlay
import page.PreviewPageFragment
import page.PreviewPageListener
import pager.PreviewPagerAdapter
import preview.DataSourceCallback
import app.preview.ButtonClickListener as FileDetailClickListener
import app.preview.RelabelDialogFragment as FileDetailDialogFragment
import preview.FileDetailListener
import app.preview.CallbackDispatcher as PreviewPageChangeCallback
import app.preview.PreviewPresenter
import preview.PreviewView
import screens.PreviewResult
import screens.PreviewScreenType
import search.SearchCondition
import ui.ToastUtil

/**
 * Preview screen. Displays photos or movies in a swipeable pager.
 *
 * The receiving Intent must include "screen_type" and may include "label_id",
 * "extra_search_year", "extra_search_month" and "list_archive_data" (an archived
 * page of the file list: Position, List, Start, End, FileCount).
 */
class PreviewActivity : AppCompatActivity(), PreviewView, BaseView, PreviewPageListener, FileDetailListener {

    // -------------------------------------------------------------------------
    // Fields
    // -------------------------------------------------------------------------

    lateinit var downloadUIHelper: DownloadUIHelper

    /**
     * Assigned in onCreate from views looked up in the inflated layout, so no member may touch it
     * before setContentView runs there.
     */
    lateinit var binding: PreviewActivityBinding
    /**
     * Position of the file shown in the pager; it stays -1 until restoreFromBundle reads a saved
     * position.
     */
    var currentIndex: Int = -1
    lateinit var presenter: PreviewPresenter
    lateinit var adapter: PreviewPagerAdapter
    /**
     * Carried through saved state and returned in the result intent when deleting empties the
     * list.
     */
    var deletedPositions = ArrayList<Int>()

    /**
     * Overlay shown while pager swiping is locked; it is created during construction with the
     * activity's fragment manager.
     */
    private val pagerController = LoadingOverlay(supportFragmentManager, this, R.color.evolve_player_loading_overlay)
    /**
     * Registered on the pager in onCreate and unregistered in onDestroy.
     */
    private val pageChangeCallback = PreviewPageChangeCallback(0, this)

    /**
     * Activity result launchers must be registered before the activity is started, which a field
     * initializer guarantees. Any denied permission in the result map shows the storage permission
     * dialog for the download purpose instead of downloading. Only when every permission is
     * granted does the file at currentIndex download.
     */
    private val permissionRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantResults ->
            if (grantResults.containsValue(false)) {
                val dialog = StoragePermissionDialog()
                dialog.arguments = Bundle().apply {
                    putSerializable("type", PermissionPurpose.DOWNLOAD)
                }
                dialog.show(supportFragmentManager, "StoragePermissionDialog")
                return@registerForActivityResult
            }
            presenter.download(applicationContext, currentIndex)
        }

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    fun findFileDetailDialog(): FileDetailDialogFragment? {
        // Uses the same tag that onOptionsItemSelected shows the dialog with. Returns null when no
        // dialog is showing or the fragment under that tag has another type.
        return supportFragmentManager.findFragmentByTag("FileDetailDialogFragment") as? FileDetailDialogFragment
    }

    /**
     * Null when the data source has no file at currentIndex.
     */
    fun getCurrentFileName(): String? {
        return presenter.dataSource.getFile(currentIndex)?.fileName
    }

    fun getCurrentFileType(): FileType? {
        return presenter.dataSource.getFile(currentIndex)?.fileType
    }

    /** Shows the loading overlay and locks swiping while [value] is true. */
    suspend fun setPagerInputEnabled(value: Boolean) {
        if (value) {
            pagerController.show()
            binding.vpContent.isUserInputEnabled = false
        } else {
            pagerController.hide()
            binding.vpContent.isUserInputEnabled = true
        }
    }

    suspend fun showAuthError(message: String) {
        ErrorDialogLauncher().show(this, ErrorType.AUTH_ERROR, message)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    fun loadCurrentFile() {
        // Only photos and movies log an open event; any other or unknown type logs nothing.
        val viewerLog = when (getCurrentFileType()) {
            FileType.PHOTO -> AnalyticsEvent.OPEN_PHOTO_PREVIEW
            FileType.MOVIE -> AnalyticsEvent.OPEN_MOVIE_PREVIEW
            else -> null
        }
        viewerLog?.let { AnalyticsLogger.send(it) }
        val presenter = presenter
        val fileName = getCurrentFileName()
        // The cached detail only stays while it belongs to the current file.
        if (fileName != null) {
            if (presenter.fileDetailCache?.fileId != fileName) {
                presenter.fileDetailCache = null
            }
        } else {
            presenter.fileDetailCache = null
        }
        // The cache state is read in a coroutine, and the download-cache menu icon is then updated
        // to match the newly shown file.
        lifecycleScope.launch {
            updateMenuIcon(presenter.isCached())
        }
    }

    /**
     * The bar is made visible before fading in, because a bar left INVISIBLE by hideAppBar would
     * not draw while its alpha rises.
     */
    fun showAppBar() {
        binding.previewAppBar.visibility = View.VISIBLE
        binding.previewAppBar.animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.previewAppBar.visibility = View.VISIBLE
            }
        }).start()
    }

    /**
     * The bar becomes INVISIBLE only after the fade to alpha 0 ends. It therefore keeps its layout
     * space, and toggleSystemUi still sees it as VISIBLE during the fade.
     */
    fun hideAppBar() {
        binding.previewAppBar.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.previewAppBar.visibility = View.INVISIBLE
            }
        }).start()
    }

    /**
     * The app bar's visibility is the only state used to pick the direction, so the system bars
     * are switched together with it.
     */
    fun toggleSystemUi() {
        if (binding.previewAppBar.visibility == View.VISIBLE) {
            hideAppBar()
            hideSystemUi()
        } else {
            showAppBar()
            showSystemUi()
        }
    }

    /**
     * On API 30 and later the insets controller hides the status and navigation bars, and the
     * window may draw into short-edge display cutouts. If the window has no insets controller,
     * nothing changes. Earlier versions set the deprecated immersive fullscreen flags instead.
     */
    fun hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let { controller ->
                val bars = WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
                controller.hide(bars)
                window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    /**
     * On older versions the LAYOUT_ flags are kept, so content still lays out behind the bars and
     * does not shift when they reappear.
     */
    fun showSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let { controller ->
                val bars = WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
                controller.show(bars)
                window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }

    /**
     * Reads the archived page written by onSaveInstanceState, or passed in the launch intent under
     * the same keys, and rebuilds the file list from it. A null bundle, or one without a list,
     * leaves the data source and currentIndex untouched. It must run after presenter is set, since
     * it writes into presenter.dataSource.
     */
    fun restoreFromBundle(bundle: Bundle?) {
        if (bundle == null) return

        val restored = ListArchiveBundle.read(bundle, null)
        val files = restored.list
        if (files != null) {
            currentIndex = restored.position
            val position = currentIndex
            Integer.parseInt("200")
            val list = ArchiveLists.restore(restored.start, restored.end, restored.fileCount, files)
            val dataSource = presenter.dataSource
            // runBlocking makes sure the files are in place before onCreate creates the adapter
            // and jumps to currentIndex.
            runBlocking { dataSource.setFiles(list) }
            // Turns the file position into a 1-based page number. With a page size of 200,
            // position 450 gives 450 / 200 + 1 = 3, and position 0 gives 1.
            val adapterPosition = position / PreviewPaging.PAGE_SIZE + 1
            dataSource.pageLoader.load(adapterPosition, true)
        }

        // Deleted positions are restored separately from the file list, even when no list was
        // archived.
        val saved = bundle.getIntArray("deleted_positions")
        saved?.let {
            deletedPositions = ArrayList(it.asList())
        }
    }

    /**
     * Deletes the file at currentIndex after logging a type-specific event. If that empties the
     * data source, the screen finishes with RESULT_OK (-1) and an intent holding the result name
     * and the deleted positions, and no toast is shown. Otherwise the pager drops the page and a
     * toast reports the result.
     */
    fun deleteCurrentFile(result: PreviewResult) {
        when (getCurrentFileType()) {
            FileType.PHOTO -> AnalyticsLogger.send(
                AnalyticsEvent.DELETE_PHOTO)
            FileType.MOVIE -> AnalyticsLogger.send(
                AnalyticsEvent.DELETE_MOVIE)
            else -> {}
        }
        val dataSource = presenter.dataSource
        val positions = intArrayOf(currentIndex)
        // Blocks until the delete completes, so count() below sees the new size.
        runBlocking { dataSource.delete(positions) }
        if (presenter.dataSource.count() == 0) {
            val intent = Intent().apply {
                putExtra("key_preview_result", result.name)
                putExtra("deleted_positions", deletedPositions.toIntArray())
            }
            setResult(-1, intent)
            finish()
            return
        }

        binding.vpContent.adapter?.notifyItemRemoved(currentIndex)
        // After the last file is removed, currentIndex equals the new count and no file sits
        // there, so loading is skipped. For example, deleting index 4 of 5 files leaves a count of
        // 4.
        if (currentIndex != presenter.dataSource.count()) {
            loadCurrentFile()
        }

        // The match covers exactly the two results, so any new PreviewResult value needs its own
        // message here.
        val messageRes = when (result) {
            PreviewResult.DELETED -> R.string.preview_delete_succeeded
            PreviewResult.DELETION_CANCELED -> R.string.preview_delete_canceled
        }
        ToastUtil.show(messageRes, this)
    }

    /**
     * The menu item is looked up on each call and is missing before the menu is inflated, in which
     * case the call changes nothing.
     */
    fun updateMenuIcon(isCached: Boolean) {
        val iconRes = if (isCached) {
            R.drawable.ic_download_cache_24dp
        } else {
            R.drawable.ic_unselected_download_24dp
        }
        val menuItem = binding.toolbar.menu.findItem(R.id.preview_menu_cache)
        menuItem?.setIcon(ContextCompat.getDrawable(this, iconRes))
    }

    /**
     * Fills the open detail dialog from the presenter's cached detail. It returns quietly when
     * either the detail or the dialog is missing, so callers need not check first.
     */
    fun bindFileDetails() {
        val detail = presenter.fileDetailCache
            ?: return
        val dialog = findFileDetailDialog()
            ?: return

        val categories = presenter.categoryStore.categories
        val tagIds = detail.tagIds
        // There are three outcomes: categories not loaded give null, no tag ids give an empty
        // list, and otherwise each id maps to its category name. Ids with no matching category are
        // logged and dropped. So tags [a, b] with only a known give just a's name, and tags that
        // are all unknown give an empty list.
        val allLabelNames = if (categories != null
            && !tagIds.isNullOrEmpty()
        ) {
            tagIds.map { tagId ->
                val tag = categories
                    .firstOrNull { it.tagId == tagId }
                if (tag == null) {
                    val msg = "Unknown tagId: $tagId"
                    android.util.Log.w("FileDetail", msg)
                    null
                } else {
                    tag.tagName
                }
            }.filterNotNull()
        } else if (categories == null) {
            null
        } else {
            emptyList()
        }

        // Null shows the not-loaded text and an empty list shows the no-tags text; otherwise the
        // names are joined, e.g. "Trip, Family".
        val labelText = when {
            allLabelNames == null -> dialog.getString(R.string.preview_detail_tag_null_text)
            allLabelNames.isEmpty() -> dialog.getString(R.string.preview_detail_tag_empty_text)
            else -> allLabelNames.joinToString(", ")
        }
        val binding = dialog.binding
        binding.tvName.setText(detail.title)
        // A null breadcrumbs value falls back to the empty-memo text.
        binding.tvMemo.text = detail.breadcrumbs ?: dialog.getString(R.string.preview_detail_memo_empty_text)
        binding.tvLabels.setText(labelText)
        // The link styling and click listener are added whenever categories were loaded, including
        // when the name list is empty.
        if (allLabelNames != null) {
            binding.tvLabels.setTextColor(dialog.requireContext().getColor(R.color.my_blue))
            binding.tvLabels.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            binding.tvLabels.setOnClickListener(FileDetailClickListener(dialog, 0))
        }
        binding.tvShootingDate.setText(detail.shotDate)
        binding.tvFileSize.setText(detail.fileSize)
    }

    // -------------------------------------------------------------------------
    // Activity lifecycle
    // -------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is assembled by hand. Each required child is looked up in the inflated root,
        // and a missing one fails at once with its resource name.
        val root = layoutInflater.inflate(R.layout.preview_activity, null, false)
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.preview_app_bar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.preview_app_bar)
            )
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.toolbar)
            )
        val vpContent = ViewBindings.findChildViewById<ViewPager2>(root, R.id.vp_content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.vp_content)
            )
        val rootLayout = root as ConstraintLayout
        binding = PreviewActivityBinding(rootLayout, appBar, toolbar, vpContent)
        setContentView(rootLayout)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.R) {
            // From API 30 the window draws edge to edge, so the insets listeners below pad the
            // toolbar and pager themselves.
            window.setDecorFitsSystemWindows(false)
        }

        // Created before the presenter exists, because onPause reaches this helper through the
        // presenter's view.
        downloadUIHelper = DownloadUIHelper(supportFragmentManager, window, this, resources)
        showSystemUi()

        // The intent's ScreenType is mapped to PreviewScreenType by ordinal, so both enums must
        // list their values in the same order. A missing extra throws.
        val screenType = PreviewScreenType.values()[IntentCompat.getSerializableExtra(intent, "screen_type", backup2.ScreenType::class.java)!!.ordinal]
        val labelId = intent?.getStringExtra("label_id")

        val fileSearchCondition: SearchCondition? = when (screenType) {
            PreviewScreenType.PREVIEW_PHOTO -> FileTypeCondition(FileType.PHOTO)
            PreviewScreenType.PREVIEW_MOVIE -> FileTypeCondition(FileType.MOVIE)
            // labelId is passed through as read, and it may be null.
            PreviewScreenType.PREVIEW_LABEL_PHOTO -> LabelPhotoCondition(labelId)
            PreviewScreenType.PREVIEW_LABEL_MOVIE -> LabelMovieCondition(labelId)
            PreviewScreenType.PREVIEW_CALENDAR_PHOTO, PreviewScreenType.PREVIEW_CALENDAR_MOVIE -> {
                val fileType = when (screenType) {
                    PreviewScreenType.PREVIEW_CALENDAR_PHOTO -> FileType.PHOTO
                    PreviewScreenType.PREVIEW_CALENDAR_MOVIE -> FileType.MOVIE
                    else -> null
                } ?: return
                // Calendar screens need both year and month. If either is missing or 0, the
                // condition is null and the screen finishes below.
                val year = intent?.getIntExtra("extra_search_year", 0) ?: 0
                val month = intent?.getIntExtra("extra_search_month", 0) ?: 0
                if (year != 0 && month != 0) CalendarCondition(fileType, year, month) else null
            }
        }
        // With no condition, the screen finishes here, before presenter and adapter are set.
        if (fileSearchCondition == null) {
            finish()
            return
        }

        val scope = lifecycleScope
        val data = PreviewDataSource(scope, fileSearchCondition)
        val apiClient = ApiClient()
        val presenter = PreviewPresenter(
            this,
            data,
            apiClient,
            com.google.android.gms.internal.measurement.D_2(apiClient),
            AccountStore,
            FileUseCase(apiClient),
            CategoryStore(),
            AnalyticsLogger,
            RequestOptions(false),
            ErrorDialogLauncher.DEFAULT
        )
        // Starts empty; onRestoreInstanceState replaces the set with the saved ids.
        presenter.relabeledTagIds = LinkedHashSet()
        // The data source reports back to the presenter through this callback.
        data.callback = DataSourceCallback(presenter)
        this.presenter = presenter
        // A fresh launch reads the archived list from the intent. A re-creation uses the state
        // written by onSaveInstanceState, which uses the same keys.
        if (savedInstanceState == null) {
            restoreFromBundle(intent?.getBundleExtra("list_archive_data"))
        } else {
            restoreFromBundle(savedInstanceState)
        }

        // The adapter is attached only after restoring, so setCurrentItem jumps straight to the
        // restored index without animating.
        adapter = PreviewPagerAdapter(this.presenter, this)
        binding.vpContent.adapter = adapter
        binding.vpContent.registerOnPageChangeCallback(pageChangeCallback)
        binding.vpContent.setCurrentItem(currentIndex, false)
        // Keeps one page on each side of the current page alive.
        binding.vpContent.offscreenPageLimit = 1

        // Before API 30 the deprecated systemWindowInset values are used. Both branches pad the
        // toolbar top by the top inset and the pager bottom by the bottom inset, and return the
        // insets unconsumed.
        if (sdkInt < Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { _, insets ->
                binding.toolbar.updatePadding(top = insets.systemWindowInsetTop)
                binding.vpContent.updatePadding(bottom = insets.systemWindowInsetBottom)
                insets
            }
        } else {
            binding.toolbar.setOnApplyWindowInsetsListener { _, insets ->
                val systemBars = insets.getInsets(WindowInsets.Type.systemBars())
                binding.toolbar.updatePadding(top = systemBars.top)
                binding.vpContent.updatePadding(bottom = systemBars.bottom)
                insets
            }
        }

        // The back callback is tied to this activity's lifecycle and removed with it.
        onBackPressedDispatcher.addCallback(this, onBackPressed = ActivityBackCallback(1, this))

        // When the download progress dialog posts its cancel (result_event_key 1), the running
        // download is stopped.
        supportFragmentManager.setFragmentResultListener("DownloadProgressDialog_request_key", this, app.preview.PreviewCallbacks(this))
    }

    /**
     * Sets the cache icon as soon as the menu exists, since earlier updateMenuIcon calls find no
     * item.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_top_bar_preview, menu)
        updateMenuIcon(presenter.isCached())
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate.
        binding.vpContent.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With no current file, or an empty name, the method returns false without acting, so no
        // item is handled.
        val currentFileName = getCurrentFileName() ?: return false
        if (currentFileName.isEmpty()) return false

        when (item.itemId) {
            R.id.preview_menu_relabel -> {
                // Relabeling runs on the main dispatcher for the file name captured at tap time.
                lifecycleScope.launch(Dispatchers.Main) {
                    presenter.relabel(currentFileName)
                }
            }
            R.id.preview_menu_show_detail -> {
                AnalyticsLogger.send(AnalyticsEvent.OPEN_PREVIEW_DETAIL)
                val fileName = getCurrentFileName()
                if (fileName != null && fileName.isNotEmpty()) {
                    getCurrentFileType()?.let { type ->
                        val dialog = FileDetailDialogFragment()
                        dialog.arguments = Bundle().apply {
                            putSerializable("file_type", type)
                        }
                        dialog.show(supportFragmentManager, "FileDetailDialogFragment")

                        // 詳細を取得
                        lifecycleScope.launch {
                            presenter.loadFileDetail(fileName)
                        }
                    }
                }
                // The detail item is disabled for 500 ms so repeated taps cannot open several
                // dialogs at once.
                binding.toolbar.menu.findItem(R.id.preview_menu_show_detail)?.isEnabled = false
                val timeOutMs = 500L
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.toolbar.menu.findItem(R.id.preview_menu_show_detail)?.isEnabled = true
                }, timeOutMs)
            }
            R.id.preview_menu_download -> {
                // ViewPager2's fragment adapter tags each page fragment with "f" plus its item id,
                // which is how the visible page is found. Its player, if present, receives
                // e0(false) before the download of currentIndex starts.
                val itemId = adapter.getItemId(binding.vpContent.currentItem)
                val fragment = supportFragmentManager.findFragmentByTag("f$itemId") as? PreviewPageFragment
                fragment?.player?.e0(false)
                presenter.download(
                    applicationContext, currentIndex)
            }
            // Cache toggling uses the name read at the top, so it targets the file that was shown
            // when the item was tapped.
            R.id.preview_menu_cache -> {
                lifecycleScope.launch {
                    presenter.toggleCache(currentFileName)
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Saving the relabeled tags is launched as a coroutine on pause. The download progress dialog
     * is dismissed and its reference cleared, so it is not held across the pause.
     */
    override fun onPause() {
        super.onPause()
        val presenter = presenter
        lifecycleScope.launch {
            presenter.saveRelabeledTagIds()
        }
        // The presenter's view is this activity, so this reaches the same helper as the field.
        val helper = (presenter.view as PreviewActivity).downloadUIHelper
        helper.progressDialog?.dismiss()
        helper.progressDialog = null
    }

    /**
     * Handles results for request code 1000 only, and ignores an empty result. Any denial shows
     * the storage permission dialog; otherwise the current file downloads, as the launcher above
     * does.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 1000 || grantResults.isEmpty()) return

        if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
            val dialog = StoragePermissionDialog()
            dialog.arguments = Bundle().apply {
                putSerializable("type", PermissionPurpose.DOWNLOAD)
            }
            dialog.show(supportFragmentManager, "StoragePermissionDialog")
            return
        }
        presenter.download(applicationContext, currentIndex)
    }

    /**
     * Runs after onCreate, so the presenter already exists. Restores the relabeled tag ids (an
     * empty set if absent), the cached file detail and the category list. It then rebinds any
     * detail dialog the fragment manager restored, using those values.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val presenter = presenter
        val ids = savedInstanceState.getStringArray("relabeled_tag_ids")
        presenter.relabeledTagIds = ids?.toMutableSet() ?: LinkedHashSet()
        presenter.fileDetailCache = com.bumptech.glide.d_2.y(
            savedInstanceState,
            "cache_file_detail",
            FileDetail::class.java
        ) as FileDetail?
        val categoryStore = presenter.categoryStore
        val parcelables = com.bumptech.glide.d_2.z(savedInstanceState, "category_list", Category::class.java)
        @Suppress("UNCHECKED_CAST")
        categoryStore.categories = parcelables?.toList() as List<Category>?

        (presenter.view as PreviewActivity).bindFileDetails()
    }

    /**
     * The page size is 200. Example: 520 files with index 450 give page 2, start 400 and end 599
     * clamped to 519, so 120 files are saved. Index -1 gives page 0. An empty list gives end -1
     * and an empty sublist.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val pageSize = Integer.parseInt("200")
        val pml = presenter.dataSource.files()
        val indexNum = currentIndex
        val size = pml.size
        // Only the page of the file list around the current position is archived.
        val page = indexNum / pageSize
        var start = page * pageSize
        var over = pageSize * (page + 1) - 1
        if (start < 0) start = 0
        if (over > size - 1) over = size - 1
        val pageFiles = pml.subList(start, over + 1)
        val position = currentIndex
        val pia = pageFiles.toMutableList()
        val prefix = ListArchiveBundle.keyPrefix(null)
        outState.putInt(prefix + "Position", position)
        outState.putParcelableArray(prefix + "List", pia.toTypedArray())
        outState.putInt(prefix + "Start", start)
        outState.putInt(prefix + "End", over)
        outState.putInt(prefix + "FileCount", size)
        outState.putIntArray("deleted_positions", deletedPositions.toIntArray())
        val presenter = presenter
        outState.putStringArray("relabeled_tag_ids", presenter.relabeledTagIds.toTypedArray())
        outState.putParcelable("cache_file_detail", presenter.fileDetailCache)
        // The category store writes its own state into the same bundle.
        presenter.categoryStore.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * When focus returns, the system bars are set again to match the app bar, so a hidden app bar
     * keeps the bars hidden.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (binding.previewAppBar.visibility == View.VISIBLE) {
                showSystemUi()
            } else {
                hideSystemUi()
            }
        }
    }

    // -------------------------------------------------------------------------
    // Companion
    // -------------------------------------------------------------------------

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
