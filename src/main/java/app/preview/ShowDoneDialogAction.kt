/*
 * Shows a non-cancelable, OK-only dialog with the deletion-completed message and suspends until it
 * closes. It then finishes the activity with RESULT_OK and the positions of the deleted pages.
 */
package app.preview

import android.app.Activity
import android.content.Intent

import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource
import app.util.BundleBuilder
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity

/**
 * 削除完了ダイアログを表示し、表示完了を待って Activity を終了させる。
 */
internal class ShowDoneDialogAction(
    private val activity: PreviewActivity
) {
    suspend operator fun invoke() {
        val fragment = ConfirmDialogFragment()
        val bundle = BundleBuilder.of(
            "title_res",
            -1,
            "type",
            DialogButtons.OK
        )
        bundle.putBoolean("dismiss_on_paused", true)
        bundle.putSerializable("message_type", MessageSource.RESOURCE)
        bundle.putInt("message_res", R.string.message_deletion_completed)
        fragment.arguments = bundle
        fragment.isCancelable = false // "OK" 以外では閉じない。
        val manager = activity.supportFragmentManager
        // The dialog's result is not examined; any return carries on to finishing.
        fragment.awaitResult(manager, activity)
        val intent = Intent()
        val positions =
            activity.deletedPositions
        // These are the indices that the delete action recorded, sent as an int array under
        // deleted_positions.
        intent.putExtra("deleted_positions", positions.toIntArray())
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
