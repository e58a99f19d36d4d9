package Z1

import android.app.Activity
import com.google.android.material.snackbar.Snackbar

/** Shows a short snackbar with a string resource over an activity's content. */
object SourceKind {
    @JvmStatic
    fun show(message: Int, activity: Activity) {
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
    }
}
