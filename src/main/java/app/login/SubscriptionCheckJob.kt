/*
 * Decides where login goes once billing is connected. With no purchase, or with one that
 * auto-renews, it opens SubscriptionActivity. With a purchase that no longer renews, it shows an
 * error dialog and waits for it to close. The billing connection is ended after either branch.
 */
package app.login

import android.content.Intent
import android.os.Bundle
import app.cloud.callback.ErrorDialogFragment
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity
import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionActivity

internal suspend fun checkSubscription(activity: LoginActivity) {
    when (val purchase = activity.billingManager.queryPurchases()) {
        null -> {
            activity.startActivity(Intent(activity.application, SubscriptionActivity::class.java))
        }
        else -> {
            // A purchase that has stopped auto-renewing is reported as cancelled, and the
            // subscription screen is not opened.
            if (!purchase.isAutoRenewing) {
                val title = activity.getString(R.string.err_failed_subscription_confirm)
                val message = activity.getString(R.string.info_subscription_cancelled)
                val dialog = ErrorDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("title", title)
                        putString("message", message)
                    }
                }
                dialog.showAndAwait(activity.supportFragmentManager, activity)
            } else {
                activity.startActivity(Intent(activity.application, SubscriptionActivity::class.java))
            }
        }
    }
    // This closes the connection that checkPremium opened before launching this check. It runs
    // only after the dialog has been awaited.
    activity.billingManager.endConnection()
}
