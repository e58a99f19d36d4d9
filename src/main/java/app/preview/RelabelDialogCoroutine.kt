/*
 * Builds the rename dialog set up for creating a new label and passes it to the activity. Because
 * the class is itself a suspend function of a coroutine scope, it can be launched directly as a
 * coroutine body.
 */
package app.preview

import android.os.Bundle
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.previewbase.RelabelFileActivity
import app.cloud.callback.RenameDialogFragment

class RelabelDialogCoroutine(
    private val activity: RelabelFileActivity,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The coroutine body LabelClickHandler launches: [run]. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    public suspend fun run() {
        val tag = RenameDialogFragment()
        val sharedPreferences = Bundle()
        sharedPreferences.putInt("title_res", R.string.ft_category_create_dialog_title)
        // Unlike the duplicate-name dialog in LabelPickerPresenter, this one gets no message and
        // no previous name, because it opens for a brand-new label.
        sharedPreferences.putInt("message_res", 0)
        sharedPreferences.putInt("positive_button_res", R.string.st_btn_create_category)
        sharedPreferences.putString("old_label_name", null)
        tag.arguments = sharedPreferences
        activity.renameLabel(tag)
    }
}
