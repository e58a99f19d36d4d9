package app.ui

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi
import jp.co.ralsanor.mypocket.cloud.R

/** Window transitions of the picker from API 34: it fades in, and slides down when it closes. */
object FileStatus {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun prepareWindow(activity: Activity) =
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.fade_in, 0)

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun adjustWindow(activity: Activity) =
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, R.anim.slide_down_out)
}
