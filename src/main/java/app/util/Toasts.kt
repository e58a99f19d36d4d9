package app.util

import android.content.Context

object Toasts {
    /** A short toast of a string resource (ui.ToastUtil). */
    @JvmStatic
    fun show(messageRes: Int, context: Context) = ui.ToastUtil.show(messageRes, context)
}
