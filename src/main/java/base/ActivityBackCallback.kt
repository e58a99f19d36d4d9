package base

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

/** Back on a screen (kind 1, the only kind built: the preview): closes it. */
class ActivityBackCallback(private val kind: Int, private val activity: AppCompatActivity) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.finish()
    }
}
