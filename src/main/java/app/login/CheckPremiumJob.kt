/*
 * Starts the premium check from the login screen. A locked account gets an error message at once.
 * Otherwise the billing connection is opened, and checkSubscription runs from the second callback
 * given to startConnection.
 */
package app.login

import androidx.lifecycle.lifecycleScope
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity
import kotlinx.coroutines.launch

internal suspend fun checkPremium(activity: LoginActivity) {
    if (activity.presenter.isAccountLocked()) {
        activity.showError(R.string.err_failed_subscription_confirm)
    } else {
        activity.billingManager.startConnection({ }, {
            // Runs on the activity's lifecycleScope, so the check is cancelled if the activity is
            // destroyed.
            activity.lifecycleScope.launch { checkSubscription(activity) }
        })
    }
}

/** The coroutine body Java and Kotlin callers build as CheckPremiumJob(...) (its completion argument goes unused): runs checkPremium. */
internal class CheckPremiumJob(private val activity: LoginActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        checkPremium(activity)
    }
}
