/*
 * Ends a pull-to-refresh: it refreshes the presenter, hides the spinner, and shows an error toast
 * when refresh returns false.
 */
package backup2

import app.util.Toasts
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity

class StopRefreshCoroutine(private val activity: BackupActivity, completion: kotlin.coroutines.Continuation<*>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val needsReload = activity.presenter.refresh(false)
        // The spinner is cleared on either result, so a failed refresh does not leave it spinning.
        activity.binding.swipeRefreshLayout.isRefreshing = false
        if (!needsReload) Toasts.show(R.string.reload_error, activity)
    }
}
