/*
 * Shows the labels that can be attached to one file as a list, lets the user tick labels or create
 * a new one, and reports results in dialogs. onCreate reads the file and the category list from
 * the intent, builds the CategoryManager and the RelabelPresenter, and binds the presenter to the
 * LabelAdapter. The presenter must be assigned in onCreate before onSaveInstanceState or
 * onRestoreInstanceState read it. Those two methods carry the categories and the selected tag ids
 * across recreation. After a restore, the save menu item is enabled only when the selection
 * differs from the file's initial tags.
 */
package jp.co.ralsanor.mypocket.cloud.previewbase

import analytics.Analytics

import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.IntentCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.category.CategoryManager
import category.CategoryMapper

import com.bumptech.glide.d_2

import com.google.android.gms.internal.measurement.J1_2

import app.media.local.FileDetail

import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogButtons
import app.cloud.callback.DialogResult
import app.cloud.callback.MessageSource
import app.cloud.callback.RenameDialogFragment

import divider.DefaultItemStyle
import divider.DividerDecoration
import divider.ItemStyle
import divider.RecyclerViewHelper

import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.entities.response.Category

import logging.Logger

import navigation.BackPressHandler

import recycler.RecyclerAdapterWrapper

import app.preview.LabelAdapter
import app.preview.RelabelPresenter
import app.preview.RelabelView

import repository.LabelRepository

import app.account.TaggedHolder

import util.ViewFinder

//ラベル付け画面
class RelabelFileActivity : i.l_2(), RelabelView {
    /**
     * Set in onCreate. The save and restore callbacks run after onCreate, so they can read it
     * without a check.
     */
    lateinit var presenter: RelabelPresenter

    lateinit var binding: J1_2
    lateinit var toolbarBinding: app.account.ToolbarBinding
    lateinit var adapter: LabelAdapter

    val backPressHandler = BackPressHandler(supportFragmentManager, this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_relabel_file, null, false)
        // The list is required: if the layout has no recycler_view, creation fails with the
        // resource name in the message.
        val recyclerView = ViewFinder.findChildViewById(view, R.id.recycler_view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view)
            )
        val layout = view as ConstraintLayout
        binding = J1_2(22, layout, recyclerView, false)
        toolbarBinding = app.account.ToolbarBinding(TaggedHolder.bind(layout))
        setContentView(binding.v as ConstraintLayout)

        val title = getString(R.string.label)
        toolbarBinding.primary.text = title
        toolbarBinding.secondary.apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationContentDescription(R.string.BtnBack_TTS)
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
            inflateMenu(R.menu.activity_relabel_file_menu)
            // Every toolbar menu click goes to handleMenuSelected, whatever the item.
            setOnMenuItemClickListener(this@RelabelFileActivity::handleMenuSelected)
        }

        val fileDetail: FileDetail? =
            IntentCompat.getParcelableExtra(intent, "file_detail", FileDetail::class.java)
        // From SDK 34 the class-typed overload is used; otherwise the untyped one is used, which
        // is why the cast below is unchecked.
        val categoriesList = if (Build.VERSION.SDK_INT >= 34 ){
            intent.getParcelableArrayExtra("category_list", Category::class.java)
        }else{
            intent.getParcelableArrayExtra("category_list")
        }
        // A missing extra gives a null list, which is passed to CategoryManager as is.
        @Suppress("UNCHECKED_CAST")
        val categoryList = categoriesList?.toList() as List<Category>?
        val tagIds = fileDetail?.tagIds
        // Without a file_detail extra, fileId is null and both the initial and selected tag sets
        // start empty.
        val fileId = fileDetail?.fileId
        val categoryManager = CategoryManager(6, categoryList)
        val labelRepository = LabelRepository()
        val analytics = Analytics
        val categoryMapper = CategoryMapper
        val logger = Logger
        // The initial tags and the selected tags are separate copies, so ticking labels changes
        // only selectedTagIds and the later comparison with initialTagIds stays meaningful.
        val relabelPresenter = RelabelPresenter(this@RelabelFileActivity, fileId, labelRepository, categoryManager, categoryMapper, tagIds?.toSet() ?: emptySet(), analytics, logger)
        relabelPresenter.selectedTagIds = tagIds?.toMutableSet() ?: LinkedHashSet()
        // Must come after the manager is built, since the items are mapped from its list.
        relabelPresenter.categoryItems = categoryMapper.map(categoryManager.list)
        presenter = relabelPresenter
        adapter = LabelAdapter(relabelPresenter, true)

        (binding.w as RecyclerView).apply {
            adapter = this@RelabelFileActivity.adapter
            layoutManager = LinearLayoutManager(context)
            // Row taps: row 0 opens the create dialog, the others tick their label.
            views.ViewFinder.attach(this, app.preview.LabelClickHandler(0, this@RelabelFileActivity))
            // After the first layout, scrolls row 1 to a 1-pixel offset when row 1 or row 2 is not
            // laid out, or both have the same top; e.g. a list with only rows 0 and 1 has no row 2
            // and so scrolls.
            ViewFinder.doOnNextLayout(this) {
                val row1 = layoutManager?.findViewByPosition(1)
                val row2 = layoutManager?.findViewByPosition(2)
                if(( row1 == null) || (row2 == null)  || (row1.top == row2.top) ){
                    val linearLayoutManager = layoutManager as LinearLayoutManager
                    linearLayoutManager.scrollToPositionWithOffset(1,1)
                }
            }

            val context = context
            val divider = AppCompatResources.getDrawable(context, R.drawable.ic_divider)
            val dividerSmall = AppCompatResources.getDrawable(context, R.drawable.divider_small)
            val dividerStyle: ItemStyle = DefaultItemStyle.DEFAULT
            //専用の区切り線が取得できなければ小さい区切り線を使う
            val dividerLast = ResourcesCompat.getDrawable(resources, R.drawable.divider_last, null) ?: dividerSmall
            DividerDecoration(
                this,
                RecyclerAdapterWrapper(this),
                divider,
                dividerLast,
                dividerStyle,
                RecyclerViewHelper(this)
            )
        }

        // The toolbar back icon also goes through this dispatcher, so both back paths finish the
        // activity.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val categoryManager = presenter.categoryManager
        val categories = d_2.z(savedInstanceState, "category_list", Category::class.java)
        // With no saved categories the manager's list becomes null and the items are remapped from
        // that.
        categoryManager.list = categories?.toList() as List<Category>?
        presenter.categoryItems = presenter.categoryMapper.map(categoryManager.list)
        val selectedIds: List<String>? =
            savedInstanceState.getStringArrayList("selected_tag_ids")
        val selected: MutableSet<String> = selectedIds?.toMutableSet() ?: LinkedHashSet()
        presenter.selectedTagIds = selected
        val initial = presenter.initialTagIds
        //選択が初期状態から変わっていれば保存を有効にする
        val changed = !((initial - selected) + (selected - initial)).isEmpty()
        presenter.activity.setSaveEnabled(changed)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The selection is stored as a string list under selected_tag_ids, the key
        // onRestoreInstanceState reads it back from.
        presenter.categoryManager.saveState(outState)
        val selectedIds: ArrayList<String?> =
            ArrayList(this.presenter.selectedTagIds)
        outState.putStringArrayList("selected_tag_ids", selectedIds)
    }

    //メニュー選択時の処理
    private fun handleMenuSelected(menuItem : MenuItem):Boolean{
        (presenter.activity as RelabelFileActivity).setSaveEnabled(false)
        // Save is disabled before initialize runs; the coroutine is tied to the activity lifecycle
        // and is cancelled when the activity is destroyed.
        lifecycleScope.launch { presenter.initialize() }
        // Returns true for every item, marking it handled.
        return true
    }

    override fun setSaveEnabled(enabled : Boolean){
        toolbarBinding.secondary.run {
            // The save item comes from the menu inflated in onCreate, so this must not run before
            // onCreate.
            menu.findItem(R.id.save).isEnabled = enabled
        }
    }

    /**
     * Suspends until the rename dialog returns; any result other than OK drops the entered name
     * without calling the presenter.
     */
    suspend fun renameLabel(dialog : RenameDialogFragment){
        val (result, label) = dialog.awaitResult(supportFragmentManager , this)
        if (result != DialogResult.OK) {
            return
        }
        presenter.submitLabelName(label)
    }

    /**
     * Shows a one-button result dialog whose message is the given string resource and which is
     * dismissed when the activity pauses; it suspends until closed and ignores the result.
     */
    suspend fun showResultMessage(@StringRes message : Int){
        val dialog = ConfirmDialogFragment()
        val bundle = bundleOf("title_res" to R.string.relabel_result_title, "type" to DialogButtons.OK)
        bundle.putBoolean("dismiss_on_paused", true)
        bundle.putSerializable("message_type", MessageSource.RESOURCE)
        bundle.putInt("message_res", message)
        dialog.arguments = bundle
        dialog.awaitResult(supportFragmentManager , this)
    }

    companion object{
        const val DEFAULT_FLAG = 0
    }

}
