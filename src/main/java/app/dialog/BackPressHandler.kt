package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * The progress helper of a screen (fragmentManager, owner, colorRes): shows an indeterminate
 * spinner that cannot be cancelled, and hides it again. A colorRes of 0 leaves the window's
 * background transparent. Showing while one is shown, or hiding while none is, does nothing.
 */
open class BackPressHandler(
    private val fragmentManager: FragmentManager,
    private val owner: LifecycleOwner,
    private val colorRes: Int,
) {
    private var dialog: DialogFragment? = null

    fun showProgressDialog() {
        if (dialog != null || fragmentManager.isStateSaved) return
        val progress = ProgressDialog()
        progress.arguments = Bundle().apply { putInt("color", colorRes) }
        dialog = progress
        progress.show(fragmentManager, "ProgressDialog")
    }

    fun hideProgressDialog() {
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    fun show() = showProgressDialog()

    fun hide() = hideProgressDialog()

    /** The spinner dialog itself. */
    class ProgressDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            isCancelable = false
            val dialog = Dialog(requireContext())
            dialog.setContentView(ProgressBar(requireContext()))
            val color = arguments?.getInt("color") ?: 0
            dialog.window?.setBackgroundDrawable(
                ColorDrawable(if (color != 0) requireContext().getColor(color) else Color.TRANSPARENT),
            )
            return dialog
        }
    }
}
