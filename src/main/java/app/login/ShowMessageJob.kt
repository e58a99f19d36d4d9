package app.login

import androidx.core.os.bundleOf
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity

internal suspend fun showMessage(messageRes: Int, activity: LoginActivity) {
    ConfirmDialogFragment().apply {
        arguments = bundleOf("title_res" to R.string.info_message, "type" to DialogButtons.OK).apply {
            // Has the dialog dismiss itself when paused.
            putBoolean("dismiss_on_paused", true)
            // RESOURCE pairs with message_res below, so messageRes must be a string resource id.
            putSerializable("message_type", MessageSource.RESOURCE)
            putInt("message_res", messageRes)
        }
    }.awaitResult(activity.supportFragmentManager, activity)
}
