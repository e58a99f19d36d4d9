/*
 * Builds a label-registration dialog and suspends until it is answered, through awaitLabelResult,
 * which creates the label only on OK. ErrorDialogTask wraps that call as a suspend function of a
 * CoroutineScope, so it can be passed wherever such a coroutine body is expected.
 */
package backup2

import android.os.Bundle
import app.cloud.callback.RenameDialogFragment
import jp.co.ralsanor.mypocket.cloud.R

suspend fun LabelTopFragment.showErrorDialog() {
    awaitLabelResult(
        RenameDialogFragment().apply {
            // The Bundle is assigned first so that the let block below fills the fragment's own
            // arguments.
            arguments = Bundle()
            arguments?.let {
                it.putInt("title_res", R.string.register_label_title)
                it.putInt("message_res", 0)
                it.putInt(
                    "positive_button_res",
                    R.string.register,
                )
                it.putString("old_label_name", null)
            }
        },
    )
}

/** The coroutine body Java and Kotlin callers build as ErrorDialogTask(...) (its completion argument goes unused): runs showErrorDialog. */
class ErrorDialogTask(private val fragment: LabelTopFragment, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.showErrorDialog()
    }
}
