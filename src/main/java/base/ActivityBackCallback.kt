package base

import android.app.Activity
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity

/**
 * Back on a screen (kind 1, the only kind built: the preview): closes it. Labels changed on the
 * preview go back with it, so the list it came from and the label list reload (ResultCallback).
 */
class ActivityBackCallback(private val kind: Int, private val activity: AppCompatActivity) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        if (activity is PreviewActivity && activity.presenter.relabeledTagIds.isNotEmpty()) {
            activity.setResult(Activity.RESULT_OK, Intent()
                .putExtra("needs_reload_label_top", true)
                .putExtra("needs_reload_label_photo_movie_list", true))
        }
        activity.finish()
    }
}
