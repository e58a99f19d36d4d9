package app.cache

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.synorio.CloudFileRepository
import app.synorio.LabelAction
import jp.co.ralsanor.mypocket.cloud.label.SynoRioPickerActivity
import kotlinx.coroutines.launch

/**
 * The picker's controller: attaches the files ticked in the picker's list to the picker's label,
 * then closes the picker with RESULT_OK (the label screen shows its "saved" snackbar).
 */
class CacheResource {
    @JvmField var view: SynoRioPickerActivity? = null
    @JvmField var model: Any? = null
    @JvmField var analytics: Any? = null

    fun attach() {
        val picker = view ?: return
        val labelId = picker.intent?.getStringExtra("label_id") ?: return
        val ids = picker.findListFragment()?.presenter?.selection?.selectedIds?.toSet() ?: return
        if (ids.isEmpty()) return
        picker.lifecycleScope.launch {
            picker.backPressHandler.show()
            val result = CloudFileRepository().classifyFiles(ids, labelId, LabelAction.ATTACH)
            picker.backPressHandler.hide()
            if (result.successWebIds.isNotEmpty() || result.sucAlrWebIds.isNotEmpty()) picker.setResult(Activity.RESULT_OK)
            picker.finish()
        }
    }

    companion object
}
