package labelpicker

import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import errors.LabelError
import fragments.BaseFragment
import kotlinx.coroutines.CoroutineScope

/** The label picker screen: a fragment with a progress indicator shown while labels are added. */
open class LabelPickerScreen : BaseFragment() {
    @JvmField val progressDialogHelper = Progress(this)

    class Progress(private val screen: LabelPickerScreen) {
        @JvmField var showing = false

        fun show() = update(true)
        fun dismiss() = update(false)

        private fun update(visible: Boolean) {
            showing = visible
            (screen.view?.findViewWithTag<View>("progress") as? ProgressBar)?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}

/** Closes the picker after its result is set (launched on the screen's lifecycle scope). */
class ClosePickerBlock(private val screen: LabelPickerScreen, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = generateSequence<androidx.fragment.app.Fragment>(screen) { it.parentFragment }.firstOrNull { it is DialogFragment }
        if (dialog != null) (dialog as DialogFragment).dismiss() else screen.parentFragmentManager.popBackStack()
    }
}

/** The add-error kinds by ordinal: 1-2 photo, 3-4 movie, 5 any file. */
object ErrorSwitchMap {
    @JvmField
    val `$SwitchMap$m7$c_2` = IntArray(LabelError.values().size) { it + 1 }
}
