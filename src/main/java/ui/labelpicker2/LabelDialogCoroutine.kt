package ui.labelpicker2

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.cloud.callback.RenameDialogFragment
import common.LabelContext
import jp.co.ralsanor.mypocket.cloud.R
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine a tap on a label-picker row runs (built by backup2.ItemClickHandler kind 1; its
 * completion argument goes unused): row 0 asks for a new label name, any other row selects the
 * label at position - 1, as in LabelPickerFragment.onViewCreated.
 */
class LabelDialogCoroutine(
    private val position: Int,
    private val fragment: LabelPickerFragment,
    private val recyclerView: RecyclerView,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (position == 0) {
            val dialog = RenameDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("title_res", R.string.add_mylabel)
                    putInt("message_res", 0)
                    putInt("positive_button_res", R.string.regist)
                    putString("old_label_name", null)
                }
            }
            fragment.showLabelDialog(dialog)
        } else {
            fragment.presenter.selectLabel(LabelContext(recyclerView.context), position - 1, null)
        }
    }
}
