/*
 * Shows one label's photos and movies in a SynoRioListFragment and manages the toolbar, options
 * menu and selection modes around that list. onCreate sets up the toolbar, restores the label name
 * and edit flag, and adds the list fragment under a fixed tag; every later lookup uses that tag.
 * In MINUS_MARK (detach) mode the toolbar and options menu change, while CHECK_MARK runs a support
 * ActionMode whose done item calls reorganize. Rename and delete go through presenter. A back
 * press ends the screen through returnLabelChanged, which returns RESULT_OK with reload flags to
 * the caller.
 */
package jp.co.ralsanor.mypocket.cloud.label

import A0.BundleBuilder
import D7.AuthError
import G.IntentExtras
import app.auth.ErrorResponseHandler
import R7.ConfirmDialogFragment
import R7.DialogButtons
import R7.DialogResult
import R7.MessageSource
import R7.RenameDialogFragment
import T2.BackPressHandler
import Z1.SourceKind
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import backup2.ActionModeStarter
import backup2.PhotoListType
import backup2.SynoRioListFragment
import backup2.SelectMode
import backup2.SelectionCountListener
import backup2.SelectionStateListener
import jp.co.ralsanor.mypocket.cloud.R
import k7.ContractInputFragment
import kotlinx.coroutines.launch
import app.account.TaggedHolder
import x5.FragmentLabelTopBinding

class LabelSynoRioActivity : AppCompatActivity(), ContractInputFragment, ActionModeStarter, SelectionStateListener, SelectionCountListener, ActionMode.Callback, backup2.ActionListener {

    /**
     * Assigned near the end of onCreate; renameLabel and the delete_label item use it, so they
     * must not run before onCreate has completed.
     */
    lateinit var presenter: FragmentLabelTopBinding

    private lateinit var toolbarBinding: app.account.ToolbarBinding
    /**
     * Read only from the launching intent and not saved in instance state; when it is null, rename
     * and detach return early and no list fragment is added.
     */
    private var labelId: String? = null
    /**
     * Saved state takes priority over the intent extra, and a successful rename replaces this
     * value.
     */
    private var labelName: String? = null
    /**
     * Holds whatever the latest presenter.renameLabel call returned, so a later failed rename sets
     * it back to false.
     */
    var isEdited = false
    private var screenType: PhotoListType? = null
    /**
     * Set by startActionMode so that finishActionMode and setSelectedCount can reach the current
     * ActionMode.
     */
    private var actionMode: ActionMode? = null

    val contentAdapter = BackPressHandler(supportFragmentManager, this, 0)

    /**
     * The launcher is registered when the activity is constructed, as required before it is
     * started; result codes other than RESULT_OK are ignored.
     */
    private val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->

        when (result.resultCode) {

            RESULT_OK -> {
                showSnackBar(R.string.snack_bar_uploaded_files)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates by hand and checks for the container, throwing with the resource name if it is
        // missing, before any fragment is placed into it.
        val root = layoutInflater.inflate(R.layout.activity_local_top, null, false) as ConstraintLayout
        if (ViewBindings.findChildViewById<FrameLayout>(root, R.id.container) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.container)))
        }
        toolbarBinding = app.account.ToolbarBinding(TaggedHolder.bind(root))
        setContentView(root)

        setSupportActionBar(toolbarBinding.secondary)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        labelId = intent?.getStringExtra(LABEL_ID)

        // isEdited comes only from saved state, so on a first launch it stays false.
        savedInstanceState?.run {
            labelName = savedInstanceState.getString(LABEL_NAME)
            isEdited = savedInstanceState.getBoolean(IS_EDITED)

        } ?: run { labelName = intent?.getStringExtra(LABEL_NAME) }

        screenType = IntentExtras.getSerializable(intent, SCREEN_TYPE, PhotoListType::class.java) as PhotoListType?

        if (savedInstanceState == null && intent?.getBooleanExtra(REQUIRE_CREATED_LABEL_SNACK_BAR, false) == true) {
            // Shown only on first creation, so recreating the activity does not show the snack bar
            // again.
            showSnackBar(R.string.snack_bar_label_created)
        }

        setToolbarTitle(labelName)

        // リストの初期表示
        findListFragment() ?: run {

            // Runs only when no fragment with the tag exists, because after recreation the
            // FragmentManager restores the old one. Both values are copied into locals so they can
            // be smart-cast; if either is null, the container stays empty.
            val type = screenType
            val id = labelId
            if (id != null && type != null) {
                val listFragment = SynoRioListFragment()
                listFragment.arguments = Bundle().apply {
                    putString("labelId", id)
                    putSerializable(SCREEN_TYPE, type)
                    putSerializable("select_mode", SelectMode.NONE)
                }
                supportFragmentManager.beginTransaction().replace(R.id.container, listFragment, PHOTO_MOVIE_LIST_FRAGMENT_TAG).commit()
            }
        }

        presenter = FragmentLabelTopBinding(this)

        // Every back press finishes through returnLabelChanged, whether or not the label changed.
        onBackPressedDispatcher.addCallback(this) { returnLabelChanged() }
    }

    /**
     * In selection mode, the up arrow clears the selection and restores the toolbar instead of
     * leaving the screen.
     */
    override fun onSupportNavigateUp(): Boolean {

        // 選択モードの場合の戻るボタン
        if (findListFragment()?.presenter?.isSelectionMode == true) {
            refreshAfterEdit()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
        return true
    }

    override fun onStartDownload() {}

    /**
     * Both flags are always set to true, and the current name is included so the caller can show a
     * rename.
     */
    override fun returnLabelChanged() {

        Intent().apply {
            putExtra(REQUEST_TO_RELOAD_LABEL_TOP, true)
            putExtra(REQUEST_TO_NOTIFY_LABEL_ALREADY_DELETED, true)
            putExtra(LABEL_NAME, labelName)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    private fun refreshAfterEdit() {

        findListFragment()?.clearSelection()
        setToolbarTitle(labelName)
        supportActionBar?.setHomeAsUpIndicator(null)
        supportActionBar?.show()
        invalidateOptionsMenu()
    }

    /**
     * invalidateOptionsMenu rebuilds the menu, and onCreateOptionsMenu then picks the detach menu
     * because the fragment is now in selection mode.
     */
    private fun enterDetachMode() {

        findListFragment()?.setSelectionMode(SelectMode.MINUS_MARK)
        setToolbarTitle(getString(R.string.select_items))
        toolbarBinding.secondary.setNavigationIcon(R.drawable.ic_close_24)
        toolbarBinding.secondary.setNavigationContentDescription(R.string.toolbar_hamburger)
        invalidateOptionsMenu()
    }

    private fun findListFragment(): SynoRioListFragment? =

        supportFragmentManager.findFragmentByTag(PHOTO_MOVIE_LIST_FRAGMENT_TAG) as? SynoRioListFragment

    suspend fun reportAuthError(message: String?) {
        // A null message is passed on as an empty string.
        ErrorResponseHandler().handleAuthErrorInActivity(this, AuthError.AUTH_ERROR, message.orEmpty())
    }

    /**
     * Limits the title width to the screen width minus both margins and the contentWidthLarge
     * attribute. For example, with a width of 1080 px, margins of 16 and 32 px and an attribute of
     * 400 px, the limit is 632 px. If the attribute does not resolve, it counts as 0.
     */
    private fun setToolbarTitle(title: String?) {
        toolbarBinding.primary.text = title

        // ヘッダー幅
        val typedValue = TypedValue()
        val maxWidthByAttr = theme.resolveAttribute(R.attr.contentWidthLarge, typedValue, true)
        val maxWidth = if (maxWidthByAttr) TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics) else 0

        // 画面横幅
        val deviceWidth: Int
        // From API 30, the width excludes the left and right system bar insets; older versions use
        // the raw widthPixels of the display.
        if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowManager.currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            deviceWidth = windowMetrics.bounds.width() - insets.left - insets.right

        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            deviceWidth = metrics.widthPixels
        }

        val leftMargin = resources.getDimensionPixelSize(R.dimen.small_margin)
        val rightMargin = resources.getDimensionPixelSize(R.dimen.small_margin2)

        toolbarBinding.primary.maxWidth = deviceWidth - leftMargin - rightMargin - maxWidth
    }

    suspend fun renameLabel(dialog: RenameDialogFragment) {

        labelId?.let { labelId ->

            val result = dialog.awaitResult(supportFragmentManager, this)
            // A cancelled dialog leaves the name, title and isEdited unchanged.
            if (result.first != DialogResult.OK) return
            isEdited = presenter.renameLabel(labelId, result.second)
            if (isEdited) {
                labelName = result.second
                setToolbarTitle(labelName)
            }
        }
    }

    /**
     * Suspends until the single OK button is pressed; the dialog is also dismissed when the
     * activity pauses.
     */
    suspend fun showErrorDialog() {

        ConfirmDialogFragment().apply {

            arguments = BundleBuilder.create("title_res", R.string.labels, "type", DialogButtons.OK).apply {
                putBoolean("dismiss_on_paused", true)
                putSerializable("message_type", MessageSource.RESOURCE)
                putInt("message_res", R.string.error_message)
            }

        }.also { dialog ->

            dialog.awaitResult(supportFragmentManager, this)
        }
    }

    private fun openSynoRioPicker(fileType: String) {

        val intent = Intent(this@LabelSynoRioActivity, SynoRioPickerActivity::class.java)
        intent.putExtra("file_type", fileType)
        intent.putExtra(LABEL_ID, labelId)
        intent.putExtra(LABEL_NAME, labelName)
        pickerLauncher.launch(intent)

        // Below API 34, a fade animation is applied to this transition.
        if (Build.VERSION.SDK_INT < 34) overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun showSnackBar(resMessage: Int) {
        SourceKind.show(resMessage, this)
    }

    companion object {

        /**
         * findListFragment finds the list fragment by this tag, so it must match the tag used when
         * the fragment is added.
         */
        const val PHOTO_MOVIE_LIST_FRAGMENT_TAG = "SynoRioListFragment"

        // トップ画面から渡される値のキー
        const val LABEL_ID = "label_id"
        /**
         * The same key is used for the intent extra, the saved state and the result intent.
         */
        private const val LABEL_NAME = "label_name"
        private const val SCREEN_TYPE = "screen_type"
        const val REQUIRE_CREATED_LABEL_SNACK_BAR = "require_created_label_snack_bar"

        const val REQUEST_TO_NOTIFY_LABEL_ALREADY_DELETED = "request_to_notify_label_already_deleted"

        // 以前の画面に戻ったとき、再ロードの必要性を送る
        const val REQUEST_TO_RELOAD_LABEL_TOP = "request_to_reload_label_top"

        private const val IS_EDITED = "is_edited"
    }

    override fun finishActionMode() {
        actionMode?.finish()
    }

    /**
     * False means the action menu is never updated after it is created.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    override fun updateMenuVisibility() {

        // 画像動画 0件の時、まとめて整理を非表示にする

        val backupButton = toolbarBinding.secondary.menu?.findItem(R.id.backup)

        // The item is hidden when there is no list fragment or the fragment's repository holds
        // zero items.
        backupButton?.isVisible = findListFragment()?.let { it.presenter.repository.getCount() > 0 } == true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        findListFragment()?.clearSelection()
    }

    override fun startActionMode(count: Int) {
        // Starting with count 0, as the backup item does, disables done and sets the title to zero
        // selected.
        actionMode = startSupportActionMode(this)
        setSelectedCount(count)
        findListFragment()?.setSelectionMode(SelectMode.CHECK_MARK)
    }

    /**
     * Only the done item is handled; any other item returns false and is left to the default
     * handling.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = when (item.itemId) {

        R.id.done -> {
            findListFragment()?.reorganize()
            true
        }

        else -> false
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {

        menuInflater.inflate(R.menu.label_top_screen_action_menu, menu)
        return true
    }

    override fun setSelectedCount(count: Int) {

        // A count of 0 disables both the toolbar delete item and the action mode done item.
        toolbarBinding.secondary.menu.findItem(R.id.delete)?.isEnabled = count > 0
        actionMode?.menu?.findItem(R.id.done)?.isEnabled = count > 0
        actionMode?.title = getString(R.string.selected_n, count)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        // Screen types other than CATEGORY get an empty menu, but true is still returned so the
        // menu is shown.
        if (screenType == PhotoListType.CATEGORY) {

            val listPresenter = findListFragment()?.presenter

            // The label id "0" gets its own menu, and backup visibility is recalculated at once.
            if (labelId == "0") {
                menuInflater.inflate(R.menu.uncategorized_photo_movie_menu, menu)
                updateMenuVisibility()

            } else if (listPresenter != null && listPresenter.isSelectionMode()) {
                menuInflater.inflate(R.menu.label_photo_movie_detach_menu, menu)
                // Delete is enabled only when at least one item is selected.
                menu?.findItem(R.id.delete)?.isEnabled = listPresenter.selection.selectedIds.size > 0

            } else {
                menuInflater.inflate(R.menu.label_photo_movie_menu, menu)

                // お気に入りラベルは名前変更・削除不可
                if (labelName == "\u304a\u6c17\u306b\u5165\u308a") {
                    // For the single fixed name checked above, rename and delete are hidden.
                    menu?.findItem(R.id.delete_label)?.isVisible = false
                    menu?.findItem(R.id.rename_label)?.isVisible = false
                }
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.delete -> {
                // Without a label id or a list fragment the click is still consumed, but nothing
                // happens.
                val labelId = labelId ?: return true
                val listFragment = findListFragment() ?: return true
                lifecycleScope.launch {
                    // Detaching finishes before the selection is cleared and the toolbar is
                    // restored.
                    listFragment.detachFromLabel(labelId)
                    refreshAfterEdit()
                }
            }

            R.id.add_movie -> openSynoRioPicker("movie")

            R.id.add_photo -> openSynoRioPicker("photo")

            R.id.rename_label -> {
                val name = labelName ?: return true
                val labelId = labelId ?: return true
                lifecycleScope.launch { renameLabel(RenameDialogFragment.newInstance(name, labelId)) }
            }

            R.id.detach -> enterDetachMode()

            R.id.delete_label -> lifecycleScope.launch { presenter.deleteLabel(labelId) }

            // Enters check-mark selection with nothing selected yet.
            R.id.backup -> startActionMode(0)

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Reads the flag written in onSaveInstanceState; runs after onCreate, so the restored list
        // fragment is already available.
        if (savedInstanceState.getBoolean("is_detach_mode")) {
            enterDetachMode()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {

        outState.putString(LABEL_NAME, labelName)
        outState.putBoolean(IS_EDITED, isEdited)
        // Only MINUS_MARK mode is stored; a CHECK_MARK selection is not restored by this activity.
        outState.putBoolean("is_detach_mode", findListFragment()?.presenter?.selectMode == SelectMode.MINUS_MARK)
        super.onSaveInstanceState(outState)
    }
}
