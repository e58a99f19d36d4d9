/*
 * Shows the user's labels in a picker and attaches a chosen label to the items whose ids it was
 * built with. The row list is mapped from the category manager's categories at construction and
 * mapped again after each successful create, and count and lookup read that list. selectLabel
 * first creates a label when a name was typed or the favorite placeholder was picked, then
 * attaches it. When every item took the label, selectLabel posts a fragment result and launches
 * startedLifecycleCoroutine. createLabel branches on the create status to refresh the adapter,
 * show a snackbar, reopen the name dialog or hand off to the auth error handler. Attach outcomes
 * reach analytics through a callback set on the use case.
 */
package ui.labelpicker

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.account.Analytics
import app.account.AnalyticsEvent
import app.account.AnalyticsTracker
import app.account.LabelTopEvent
import app.auth.AuthError
import app.auth.ErrorResponseHandler
import app.category.CategoryManager
import app.category.CategoryMapper
import app.cloud.callback.RenameDialogFragment
import app.item.ItemKind
import app.label.AttachLabelResult
import app.label.CreateLabelUseCase
import app.media.local.DisplayedLabel
import app.media.local.LabelIconType
import app.media.local.LabelTarget
import app.preview.LabelPresenter
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import jp.co.ralsanor.mypocket.cloud.R
import kotlinx.coroutines.launch
import ui.labelpicker2.LabelPickerFragment
import ui.labelpicker2.startedLifecycleCoroutine

class LabelPickerPresenter : LabelPresenter, CategoryManager.Callback {
    private val view: LabelPickerFragment
    /**
     * Optional analytics context. When it is null, neither attach nor create events are tracked.
     */
    private val listener: LabelTopEvent?
    val source: CategoryManager
    private val attachUseCase: CreateLabelUseCase
    /**
     * Ids of the items the label is attached to, passed unchanged to attachLabel.
     */
    private val tagIds: Set<String>
    private val tracker: AnalyticsTracker

    /**
     * Picker rows in adapter order. The list is replaced as a whole, never edited in place.
     */
    var tags: List<DisplayedLabel>
    val mapper: CategoryMapper

    constructor(
        view: LabelPickerFragment,
        tagIds: Set<String>,
        listener: LabelTopEvent?,
        source: CategoryManager,
    ) {
        val category = CreateLabelUseCase()
        val microAppTag = Analytics
        val useCase = CategoryMapper

        this.view = view
        this.tagIds = tagIds
        this.listener = listener
        this.source = source
        this.attachUseCase = category
        this.tracker = microAppTag
        this.mapper = useCase

        // Reports the outcome of attaching a label to analytics
        val readyCallback = { result: AttachLabelResult, labelName: String ->
            trackAttachLabel(result, labelName)
        }

        tags = emptyList()
        // Rows come from the categories the manager already holds. load and refresh are empty, so
        // only createLabel changes this list afterwards.
        tags = useCase.map(source.categories)
        // Every attach result from attachUseCase now reaches trackAttachLabel.
        category.onAttached = readyCallback
    }

    /**
     * Skipped and failed items count together as failures. For example, 3 succeeded, 1 skipped and
     * 2 failed are reported as 3 and 3.
     */
    fun trackAttachLabel(result: AttachLabelResult, labelName: String) {
        val event = listener
        if (event != null) {
            tracker.trackLabelAction(
                AnalyticsEvent.ATTACH_LABEL,
                result.succeeded.size,
                result.skipped.size + result.failed.size,
                labelName,
                event,
            )
        }
    }

    override suspend fun load() {}

    override suspend fun onItemClicked(position: Int) {}

    override fun onTagChecked(tagId: String, checked: Boolean) {}

    override fun getItemCount(): Int = tags.size

    /**
     * An out-of-range position yields null instead of throwing, so selectLabel then attaches
     * nothing.
     */
    override fun getItem(position: Int): DisplayedLabel? = tags.getOrNull(position)

    /**
     * Checked state is not tracked here, so every id reports unchecked.
     */
    override fun isTagChecked(tagId: String): Boolean {
        return false
    }

    override suspend fun onLabelNameInput(labelName: String) {}

    override suspend fun refresh() {}

    /**
     * A non-null labelName means a typed name, which takes precedence over the clicked row.
     */
    suspend fun selectLabel(target: LabelTarget, position: Int, labelName: String?) {
        var tag = getItem(position)
        // The favorite label only exists locally until it is first used, so it is created here
        if (labelName != null || tag?.id == "uncreated_favorite_tag_id") {
            // Without a typed name, only the favorite placeholder gets here, so it is created
            // under its fixed name.
            val selected = labelName ?: "お気に入り"
            tag = createLabel(selected)
        }
        // A null from createLabel, from any error status or missing data, skips the attach.
        if (tag != null) {
            val result = this.attachUseCase.attachLabel(target, this.tagIds, tag.id, tag.name)
            // Every file took the label: the list hears it (result event 1 with the label's name)
            // and the picker closes once started; a partial result's dialog leaves it open.
            if (result.skipped.isEmpty() && result.failed.isEmpty()) {
                view.setFragmentResult("LabelPickerDialogFragment_request_key", bundleOf("result_event_key" to 1, "result_label_name" to tag.name))
                view.lifecycleScope.launch(block = view.startedLifecycleCoroutine())
            }
        }
    }

    suspend fun createLabel(inputLabelName: String): DisplayedLabel? {
        val remote = this.view
        // The navigator is visible only while createCategory runs.
        remote.navigator.show()

        val tag = this.source.createCategory(inputLabelName)

        remote.navigator.hide()
        // This branches on the status enum's declaration order, not on its names, so reordering
        // that enum changes which branch runs.
        return when (tag.status.ordinal) {
            // Created
            0 -> {
                val entities = tag.data
                // A created status without data gives null, so nothing is attached.
                if (entities == null) return null

                val source = listener
                if (source != null) {
                    this.tracker.trackCreateLabel(source)
                }
                val categories = this.source.categories
                val before = this.tags.size
                // The list must be refreshed before counting, so the inserted row is the new last
                // one: 5 labels become 6 and adapter row 6 (after its header row) is notified. The
                // favourite replaces its placeholder row instead: the count stays, the rows change.
                this.tags = mapper.map(categories)
                // Event 2 tells the listening fragment that a label was created. Unlike event 1
                // from selectLabel, it carries no name.
                remote.setFragmentResult(
                    "LabelPickerDialogFragment_request_key",
                    bundleOf("result_event_key" to 2),
                )
                val adapter = remote.adapter
                val count = remote.presenter.getItemCount()
                // Counts are compared after the list was remapped. A larger count means a plain
                // append, and anything else redraws every row.
                if (count > before) adapter.notifyItemInserted(count) else adapter.notifyDataSetChanged()
                // The returned label is built from the created entity, so the caller attaches by
                // its new tagId.
                DisplayedLabel(entities.title, entities.tagId, "", LabelIconType.None)
            }

            // Show an error message on the picker
            1 -> {
                val doneCallback = remote.dialog
                val displayedTag = doneCallback?.window
                val event = displayedTag?.decorView
                // The snackbar anchors on the picker's root view. If the dialog, its window or
                // that view is absent, no message is shown.
                val handler = event?.findViewById<View>(R.id.label_picker_root_view)

                if (handler != null) {
                    val snackbar = Snackbar.make(
                        handler,
                        handler.resources.getText(R.string.error_message_already_exist_same_name),
                        Snackbar.LENGTH_SHORT,
                    )
                    snackbar.show()
                }
                null
            }

            // Ask for another name
            2 -> {
                val sharedPreferences = RenameDialogFragment()
                val savedInstanceState = Bundle()
                savedInstanceState.putInt("title_res", R.string.ft_category_create_dialog_title)
                savedInstanceState.putInt("message_res", R.string.ft_category_duplicate_message)
                savedInstanceState.putInt("positive_button_res", R.string.st_btn_create_category)
                // The rejected name goes along as old_label_name, unlike the blank create dialog
                // in RelabelDialogCoroutine.
                savedInstanceState.putString("old_label_name", inputLabelName)
                sharedPreferences.arguments = savedInstanceState
                remote.showLabelDialog(sharedPreferences)
                null
            }

            // Authentication error
            3 -> {
                // The activity must be an AppCompatActivity, or this cast throws.
                ErrorResponseHandler().handle(remote.activity as AppCompatActivity, AuthError.AUTH_ERROR, tag.error)
                null
            }

            else -> null
        }
    }
}

class ItemInfo(
    val key: String,
    val name: String,
    val values: ArrayList<*>,
    val label: String,
    val text: String,
    val detail: String,
    val extra: String,
    val kind: ItemKind,
)

/**
 * Holds the views of one picker row. Each is set once at construction.
 */
class LabelPickerItemBinding(
    val root: ConstraintLayout,
    val titleTextView: TextView,
    val contentLayout: ConstraintLayout,
    val divider: View,
    val messageTextView: TextView,
    val countTextView: TextView,
    val progressBar: ProgressBar,
    val actionButton: MaterialButton,
)
