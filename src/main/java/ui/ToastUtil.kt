package ui

import android.content.Context
import android.widget.Toast

object ToastUtil {
    /** A short toast of a string resource. */
    @JvmStatic
    fun show(messageRes: Int, context: Context) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }
}
