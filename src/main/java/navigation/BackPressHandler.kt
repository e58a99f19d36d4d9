package navigation

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.cloud.callback.ProgressDialogFragment
import fragment.ScreenManager

/**
 * The screen's progress dialog: show() puts up a ProgressDialogFragment (tinted with colorId),
 * hide() takes it down; one that was up when the owner stopped is shown again on its start.
 */
open class BackPressHandler(val fragmentManager: FragmentManager, owner: LifecycleOwner, val colorId: Int) :
    DefaultLifecycleObserver {
    constructor(manager: ScreenManager, owner: LifecycleOwner, colorId: Int) : this(manager.manager, owner, colorId)

    var dialog: ProgressDialogFragment? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    fun show() {
        hide()
        val d = ProgressDialogFragment()
        d.arguments = Bundle().apply { putInt("color_id", colorId) }
        dialog = d
        if (!fragmentManager.isStateSaved) d.show(fragmentManager, "progress_dialog")
    }

    fun hide() {
        val d = dialog ?: return
        dialog = null
        if (d.isAdded) d.dismissAllowingStateLoss()
    }

    fun showProgress() = show()

    fun hideProgress() = hide()

    override fun onStart(owner: LifecycleOwner) {
        val d = dialog ?: return
        if (!d.isAdded) d.show(fragmentManager, "progress_dialog")
    }
}
