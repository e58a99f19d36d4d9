/*
 * Reads the purchase from the holder's billing helper and picks an outcome: an error dialog when
 * there is none, requestCompleted when it is already acknowledged, otherwise storing it on the
 * holder and opening the contract input.
 */
package app.subscription

import app.billing.ChildViewHelper
import app.cloud.body.TaskHolder
import app.dialog.DialogHelper
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun purchaseAcknowledge(client: TaskHolder) {

    val billing = client.second as ChildViewHelper
    val purchase = billing.queryPurchases()

    if (purchase == null) {
        DialogHelper.showErrorDialog(
            R.string.error_failed_subscription,
            client.first as SubscriptionBaseActivity
        )
        return
    }

    val acknowledged = purchase.isAcknowledged

    if (acknowledged) {
        (client.first as SubscriptionBaseActivity).requestCompleted()
        return
    }

    client.setPurchase(purchase)

    val activity = client.first as SubscriptionBaseActivity
    val data = client.extra as ContractGoRequestData

    // Only the contract input step is switched to the main dispatcher; the dialog and
    // requestCompleted calls run on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        contractInputFragment(
            activity,
            null,
            data
        )
    }
}
