/*
 * Backs the relabel screen. It tracks which tag ids are checked against the set the file started
 * with, enables saving only while the two differ, and creates new labels through the category
 * manager. editLabel sends the checked ids to the cloud file repository. When ids come back, it
 * sets a result intent holding the changed ids on the activity and finishes it. initialize runs
 * editLabel for the selected tag and turns failures into messages or auth handling. Several
 * methods cast the view to RelabelFileActivity, so those calls require that activity.
 */
package app.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.LabelTopEvent
import app.auth.ApiStatus
import app.auth.ErrorResponseHandler
import app.category.CategoryManager
import app.category.CategoryMapper
import app.category.CategoryStatus
import app.synorio.CloudFileRepository
import app.cloud.callback.RenameDialogFragment
import app.error.AuthError
import app.functional.Transformer
import logging.Logger
import app.media.local.DisplayedLabel
import app.ui.showToast
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.previewbase.RelabelFileActivity
import java.util.LinkedHashSet

class RelabelPresenter : LabelPresenter {
    override fun getCount()
        = items.size

    override fun getLabel(position: Int) = items[position]

    override fun setChecked(tagId: String, checked: Boolean) {
        if (checked) {
            selectedTagIds.add(tagId)
        } else {
            selectedTagIds.remove(tagId)
        }
        // The set is touched when it differs from the original in either direction. For example,
        // original {a,b} with selection {b,a} gives false; unchecking a leaves {b}, so original
        // minus selected is {a} and the result is true.
        val touched =
            (originalTagIds subtract selectedTagIds).isNotEmpty() ||
                    (selectedTagIds subtract originalTagIds).isNotEmpty()
        activity.setSaveEnabled(touched)
    }

    override fun isChecked(tagId: String) = tagId in selectedTagIds

    /**
     * Creates a label named name between the back-press handler's show and hide, then acts on the
     * category status.
     */
    suspend fun submitLabelName(name: String) {
        val act = activity as RelabelFileActivity
        act.backPressHandler.show()
        val result = repository.createCategory(name)  // 新ラベル作成
        act.backPressHandler.hide()
        when (result.status) {
            CategoryStatus.OK -> {
                // Without created data the method returns, leaving the list and save state
                // unchanged.
                val created = result.data ?: return
                // カテゴリ一覧を抽出して入力パネルを更新
                items = mapper.map(repository.categories)
                // 新ラベルはデフォルト選択
                selectedTagIds.add(created.tagId)
                // The newly added id changes the selection, so the touched check is recomputed
                // here just as in setChecked.
                val selectedNow = selectedTagIds
                val touchedNow =
                    (originalTagIds subtract selectedNow).isNotEmpty() ||
                            (selectedNow subtract originalTagIds).isNotEmpty()
                act.setSaveEnabled(touchedNow)
                val msg = act.getString(
                    R.string.message_category_creation_completed, name
                )
                Transformer.make(act.findViewById(android.R.id.content), msg).show()
                val adapter = act.adapter
                val p = act.presenter
                // 一覧の末尾の項目を更新
                adapter.notifyItemChanged(p.items.size - 1)
                Analytics.trackLabelTop(LabelTopEvent.PREVIEW)
            }
            CategoryStatus.LABEL_CREATION_QUOTA_EXCEEDED ->
                showToast(R.string.error_label_creation_quota_exceeded, act)
            // The rename dialog carries the rejected name under old_label_name, so it can start
            // from the name the user typed.
            CategoryStatus.LABEL_ALREADY_EXISTS -> {
                // 同名ラベル存在。 名称変更
                val dlg = RenameDialogFragment()
                dlg.arguments = Bundle().apply {
                    putInt(
                        "title_res",
                        R.string.title_label_exists
                    )
                    putInt(
                        "message_res",
                        R.string.message_label_exists
                    )
                    putInt(
                        "positive_button_res",
                        R.string.label_rename
                    )
                    putString("old_label_name", name)
                }
                act.renameLabel(dlg)
            }
            CategoryStatus.AUTH_ERROR ->
                ErrorResponseHandler().handleAuthErrorInActivity(
                    act, AuthError.AUTH_ERROR, result.error
                )
            else -> {

            }
        }
    }

    /**
     * Returns at once when no tag id was supplied. SUCCESS needs no handling here, because
     * editLabel has already set the result and finished the activity when ids came back.
     */
    suspend fun initialize() {
        val tagId = selectedTagId ?: return
        logger.debug(
            RelabelPresenter::class.java.simpleName,
            "selectedTagIds: $selectedTagIds"
        )
        val act = activity as RelabelFileActivity
        act.backPressHandler.show()
        // 選択状態からタグ ID リストを作成して渡す
        val (status, tagIdOrError) = editLabel(tagId)
        act.backPressHandler.hide()
        when (status) {
            ApiStatus.SUCCESS -> {
            }
            ApiStatus.SERVER ->
                act.showResultMessage(if (tagIdOrError == "MPRS1099E") R.string.error_file_not_found else R.string.error_api)
            ApiStatus.AUTH ->
                ErrorResponseHandler().handleAuthErrorInActivity(
                    act, AuthError.AUTH_ERROR, tagIdOrError.orEmpty()
                )
            else -> {
            }
        }
    }

    /**
     * Starts empty and is public, so the screen fills and restores it; setChecked and the create
     * paths change it in place.
     */
    var selectedTagIds: MutableSet<String> = mutableSetOf()
    /**
     * Fixed at construction; it is the baseline for the save-enabled check and for computing the
     * relabeled ids.
     */
    private val originalTagIds: Set<String>

    // 画面更新用
    private var items: List<DisplayedLabel> = mutableListOf()

    // 画面制御用
    val activity: RelabelView

    // Analytics イベント用
    private val eventSink: AnalyticsTracker

    private val logger: Logger

    // The names the screen reads and restores them under.
    val categoryManager get() = repository
    val categoryMapper get() = mapper
    val initialTagIds get() = originalTagIds
    /**
     * Writes through to items, so a restored list replaces what getCount and getLabel read.
     */
    var categoryItems: List<DisplayedLabel>
        get() = items
        set(value) { items = value }
    private val selectedTagId: String?
    private val useCase: CloudFileRepository
    private val repository: CategoryManager
    private val mapper: CategoryMapper

    constructor(
        activity: RelabelView,
        selectedTagId: String?,
        useCase: CloudFileRepository,
        repository: CategoryManager,
        mapper: CategoryMapper,
        originalTagIds: Set<String>,
        eventSink: AnalyticsTracker,
        logger: Logger
    ) {
        this.activity = activity
        this.selectedTagId = selectedTagId
        this.useCase = useCase
        this.repository = repository
        this.mapper = mapper
        this.eventSink = eventSink
        this.logger = logger
        this.originalTagIds = originalTagIds
    }

    /**
     * Each extra is added only when its source is non-null, so a receiver may find any of the
     * three keys missing. The category list is read from the repository at call time.
     */
    fun buildResultIntent(updatedIds: List<String>?, relabeledIds: LinkedHashSet<String>?): Intent {
        val data = Intent()
        val labels = repository.categories
        if (labels != null) {
            data.putExtra("category_list", labels.toTypedArray())
        }
        if (updatedIds != null) {
            data.putExtra("tag_ids", updatedIds.toTypedArray())
        }
        if (relabeledIds != null) {
            data.putExtra("relabeled_tag_ids", relabeledIds.toTypedArray())
        }
        return data
    }

    suspend fun editLabel(
        tagId: String
    ): Pair<ApiStatus, String?> {
        // A checked placeholder id stands for a favorite label that does not exist yet. The label
        // is created under the name お気に入り, and its real tag id replaces the placeholder before the
        // edit is sent. If creation fails, the edit is skipped and that status and error are
        // returned.
        if ("uncreated_favorite_tag_id" in selectedTagIds) {
            val result = repository.createCategory("お気に入り")
            when (result.status) {
                CategoryStatus.OK -> {
                    items = mapper.map(repository.categories)
                    selectedTagIds.remove("uncreated_favorite_tag_id")
                    selectedTagIds.add(result.data?.tagId ?: "")
                }
                else -> return Pair(result.apiStatus, result.error)
            }
        }
        val (status, error, res) = useCase.editFile(tagId, selectedTagIds.toList())
        // The response's tagId is read as the list of ids now on the file; the unchecked cast does
        // not verify the element types.
        @Suppress("UNCHECKED_CAST") val updatedIds = res?.tagId as List<String>?
        if (updatedIds != null) {
            val originalSet = originalTagIds.toSet()
            val updatedSet = updatedIds.toSet()
            // The relabeled ids are the symmetric difference of the two sets. For example,
            // original {a,b} and updated {b,c} give {a,c}.
            val symmetricDiff: Set<String> =
                (originalSet subtract updatedSet) union
                        (updatedSet subtract originalSet)
            val act = activity as RelabelFileActivity
            val presenter = act.presenter
            act.setResult(
                Activity.RESULT_OK,
                presenter.buildResultIntent(
                    updatedIds,
                    LinkedHashSet(symmetricDiff)
                )
            )
            act.finish()
            eventSink.track(         // Analytics 計測
                AnalyticsEvent.RELABEL_FILE
            )
        }
        // initialize receives this error string as tagIdOrError, whether or not the activity was
        // finished above.
        return Pair(status, error)
    }
}
