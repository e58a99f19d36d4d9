package menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.deleteconfirmation.presenter.DeleteSelectedFiles
import jp.co.ralsanor.mypocket.cloud.deleteconfirmation.DeleteConfirmationActivity
import kotlinx.coroutines.launch

/**
 * Toolbar menu clicks, by kind: 8 the delete screen's delete item (deletes the shown files);
 * 12 the picker's confirm item (attaches the selected files to the label).
 */
open class MessageHandler(private val kind: Int, private val owner: Any) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            8 -> {
                val activity = owner as DeleteConfirmationActivity
                activity.lifecycleScope.launch { DeleteSelectedFiles(activity)() }
            }
            12 -> (owner as jp.co.ralsanor.mypocket.cloud.label.SynoRioPickerActivity).synoRioPickerController.attach()
            else -> return false
        }
        return true
    }
}
