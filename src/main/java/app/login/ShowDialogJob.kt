package app.login

import app.cloud.callback.ErrorDialogFragment
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity

/**
 * Suspends until showAndAwait returns for the dialog the caller built.
 */
internal suspend fun showDialog(dialog: ErrorDialogFragment, activity: LoginActivity) {
    dialog.showAndAwait(activity.supportFragmentManager, activity)
}
