package toasts

import android.content.Context

/** The short toast app.ui.showToast, under the name DownloadPresenter calls. */
object ToastHelper {
    @JvmStatic
    fun show(message: Int, context: Context) = app.ui.showToast(message, context)
}
