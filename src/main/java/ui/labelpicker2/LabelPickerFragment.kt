/*
 * Shows a list of labels and lets the user pick one or create a new one for a set of file IDs.
 * onCreate reads the categories, file IDs and source event from the arguments into a presenter,
 * then replaces the presenter's categories with the list saved in onSaveInstanceState when the
 * fragment is recreated. onCreateView builds the binding by hand and onViewCreated connects the
 * presenter-backed adapter to the list. Row 0 opens a create dialog, and any other row selects the
 * label at its position minus one.
 */
package ui.labelpicker2

import D3.n_2
import analytics.LabelTopEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.LabelContext
import databinding.LabelPickerBinding
import app.cloud.callback.DialogResult
import app.cloud.callback.RenameDialogFragment
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.entities.response.Category
import kotlinx.coroutines.launch
import app.preview.LabelAdapter
import app.category.CategoryManager
import navigation.BackPressHandler
import ui.labelpicker.LabelPickerPresenter

class LabelPickerFragment : n_2() {

	lateinit var binding: LabelPickerBinding
	lateinit var adapter: LabelAdapter
	lateinit var presenter: LabelPickerPresenter
	lateinit var navigator: BackPressHandler

	// ▶▶▶ Override(Fragment) ◀◀◀

	override fun onAttach(context: Context) {
		super.onAttach(context)
		navigator = BackPressHandler(childFragmentManager, this, 0)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val args = arguments
		@Suppress("UNCHECKED_CAST")
		val categories = args?.let {
			// A missing argument bundle or category entry yields an empty list instead of null.
			com.bumptech.glide.d_2.z(it, ARG_CATEGORIES, Category::class.java)?.toList() as List<Category>?
		} ?: emptyList()
		// Duplicate IDs collapse in the set, so ["a", "a", "b"] becomes {"a", "b"}; an empty or
		// missing array gives an empty set.
		val fileIds = args?.getStringArray(ARG_FILE_IDS)?.let { strings ->
			when (strings.size) {
				0 -> emptySet()
				1 -> setOf(strings.first())
				else -> strings.toSet()
			}
		} ?: emptySet()
		val from = args?.let {
			com.bumptech.glide.d_2.A(it, ARG_FROM_VALUE, LabelTopEvent::class.java) as LabelTopEvent?
		}

		presenter = LabelPickerPresenter(
			view = this,
			tagIds = fileIds,
			listener = from,
			source = CategoryManager(6, categories),
		)

		// Restoring must follow the presenter's construction, because it overwrites the argument
		// categories on the presenter's source and recomputes the mapped tags.
		savedInstanceState?.let {
			com.bumptech.glide.d_2.z(it, KEY_DISPLAYED_LABELS, Category::class.java)
		}?.also {
			@Suppress("UNCHECKED_CAST")
			val labels = it.toList() as List<Category>
			(presenter.source as CategoryManager).sourceTags = labels
			presenter.tags = presenter.mapper.map(labels)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false)
		// Id of the first required child view that is not found
		var missingId = R.id.iv_handle
		if (d3.a.m<ImageView>(view, missingId) != null) {
			missingId = R.id.rv_labels
			val rvLabels = d3.a.m<RecyclerView>(view, missingId)
			if (rvLabels != null) {
				binding = LabelPickerBinding(view as ConstraintLayout, rvLabels)
				return binding.root
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		// The thrown message names the first required view that is missing, such as rv_labels when
		// only the list is absent.
		throw NullPointerException("Missing required view with ID: ".plus(resourceName))
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)

		// This array is read back under the same key in onCreate.
		outState.putParcelableArray(KEY_DISPLAYED_LABELS, (presenter.source as CategoryManager).sourceTags?.toTypedArray())
	}

	override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
		// Relies on the presenter from onCreate, which always runs before onViewCreated.
		adapter = LabelAdapter(presenter, false)
		binding.rvLabels.also { recyclerView ->
			recyclerView.adapter = adapter
			recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
			// 0 -> 新規作成
			d3.a.x(recyclerView) { pos: Int ->
				lifecycleScope.launch {
					// Position 0 is the create row, so list positions are offset by one: a tap on
					// position 3 selects label index 2.
					if (pos == 0) {
						val dialog = RenameDialogFragment().apply {
							arguments = Bundle().apply {
								// message_res 0 and a null old_label_name set up the dialog for a
								// new label with no message and no existing name.
								putInt("title_res", R.string.add_mylabel)
								putInt("message_res", 0)
								putInt("positive_button_res", R.string.regist)
								putString("old_label_name", null)
							}
						}
						showLabelDialog(dialog)
					}
					else {
						presenter.selectLabel(LabelContext(recyclerView.context), pos - 1, null)
					}
				}
			}
		}
	}

	// ▶▶▶ Public ◀◀◀
	suspend fun showLabelDialog(dialog: RenameDialogFragment) {
		// Suspends until the dialog reports a result pair; any outcome other than OK ends the
		// method without selecting anything.
		val result = dialog.awaitResult(parentFragmentManager, this@LabelPickerFragment)
		if (result.first != DialogResult.OK) {
			return
		}
		// Index -1 together with the entered name marks the choice as a new label, while row taps
		// pass a real index and null.
		presenter.selectLabel(LabelContext(requireContext()), -1, result.second)
	}

	companion object {
		/**
		 * These keys link the arguments and the saved state to the reads in onCreate.
		 */
		private const val ARG_CATEGORIES = "arg_categories"
		private const val ARG_FILE_IDS = "arg_file_ids"
		private const val ARG_FROM_VALUE = "arg_from_value"
		private const val KEY_DISPLAYED_LABELS = "key_displayed_labels"
	}
}
