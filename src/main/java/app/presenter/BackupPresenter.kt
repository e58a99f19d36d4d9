package app.presenter

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.auth.ApiStatus
import app.auth.AuthError
import app.auth.ErrorResponseHandler
import app.fileshare.FileShareDialogFragment
import app.fileshare.MediaViewMode
import app.fileshare.SubmitPasswordCoroutine
import app.ui.showToast
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.entities.response.DownloadUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The share sheet's presenter: asks the server for a share link of the files (POST download/file
 * mode 3 with the password, "" for none), shows it in share_link, reports it under
 * "ShareDialog_request_key" and offers it to other apps.
 */
class BackupPresenter(val fragment: FileShareDialogFragment, @JvmField val fileIds: List<String>, val mode: MediaViewMode) {

    suspend fun submit(password: String) {
        fragment.sheetAdapter.show()
        @Suppress("UNCHECKED_CAST")
        val response = withContext(Dispatchers.IO, SubmitPasswordCoroutine(this, password, null) as suspend CoroutineScope.() -> Any?)
            as S8.Q_2<DownloadUrl>?
        fragment.sheetAdapter.hide()
        val (status, code, message) = ErrorResponseHandler().buildResult(response)
        val url = response?.b?.downloadUrl
        val context = fragment.context ?: return
        when {
            status == ApiStatus.SUCCESS && url != null -> {
                fragment.view?.findViewById<TextView>(R.id.share_link)?.apply {
                    text = url
                    visibility = View.VISIBLE
                }
                fragment.setFragmentResult("ShareDialog_request_key", bundleOf("result_event_key" to 1, "share_link" to url, "from_value" to mode))
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                fragment.startActivity(Intent.createChooser(send, null))
            }
            status == ApiStatus.AUTH ->
                ErrorResponseHandler().handleAuthErrorInActivity(fragment.requireActivity(), AuthError.AUTH_ERROR, message)
            code == "MPRS1239E" -> showToast(R.string.share_password_error, context)
            status == ApiStatus.NETWORK -> showToast(R.string.error_connection, context)
            else -> showToast(R.string.error_api, context)
        }
    }

    /** submit as its Java continuation (SuspendContinuation) calls it on resumption, with null: nothing is sent again. */
    suspend fun resume(password: String?): Any? = password?.let { submit(it) }
}
