package app.label

import androidx.appcompat.app.AlertDialog
import app.media.local.LabelTarget
import app.synorio.CloudFileRepository
import app.synorio.LabelAction
import jp.co.ralsanor.mypocket.cloud.R

/**
 * Attaches a label to files (each file: GET its tags, PUT them back with the label added). A label
 * already on a file counts as attached. The outcome goes to onAttached; when not every file took the
 * label, a dialog tells the count that did (the picker reports a full success to the list).
 */
class CreateLabelUseCase(private val repository: CloudFileRepository = CloudFileRepository()) {
    var onAttached: ((AttachLabelResult, String) -> Unit)? = null

    suspend fun attachLabel(target: LabelTarget, fileIds: Set<String>, tagId: String, labelName: String): AttachLabelResult {
        val r = repository.classifyFiles(fileIds, tagId, LabelAction.ATTACH)
        val result = AttachLabelResult(r.successWebIds + r.sucAlrWebIds, r.skipWebIds, r.failWebIds)
        onAttached?.invoke(result, labelName)
        val context = target.context
        if (result.skipped.isNotEmpty() || result.failed.isNotEmpty()) {
            val message = context.getString(R.string.label_attach_result_message, result.succeeded.size)
            AlertDialog.Builder(context).setTitle(R.string.label_attach_result_title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show()
        }
        return result
    }
}
