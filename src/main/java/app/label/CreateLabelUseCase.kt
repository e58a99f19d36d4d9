package app.label

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.media.local.LabelTarget
import app.synorio.CloudFileRepository
import app.synorio.LabelAction
import jp.co.ralsanor.mypocket.cloud.R

/**
 * Attaches a label to files (each file: GET its tags, PUT them back with the label added). A label
 * already on a file counts as attached. The outcome goes to onAttached, then to the user: a toast
 * when every file took the label, else a dialog with the count that did.
 */
class CreateLabelUseCase(private val repository: CloudFileRepository = CloudFileRepository()) {
    var onAttached: ((AttachLabelResult, String) -> Unit)? = null

    suspend fun attachLabel(target: LabelTarget, fileIds: Set<String>, tagId: String, labelName: String): AttachLabelResult {
        val r = repository.classifyFiles(fileIds, tagId, LabelAction.ATTACH)
        val result = AttachLabelResult(r.successWebIds + r.sucAlrWebIds, r.skipWebIds, r.failWebIds)
        onAttached?.invoke(result, labelName)
        val context = target.context
        val message = context.getString(R.string.label_attach_result_message, result.succeeded.size)
        if (result.skipped.isEmpty() && result.failed.isEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            AlertDialog.Builder(context).setTitle(R.string.label_attach_result_title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show()
        }
        return result
    }
}
