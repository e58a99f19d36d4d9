/*
 * Asks billingManager.queryPurchases for a purchase; when one exists but is not acknowledged, its
 * order id, package name, first a() element and token go into a ContractGoRequestData extra,
 * SubscriptionInputRetryActivity starts and the splash screen finishes. A null result or an
 * acknowledged purchase both call showError with null and an empty string.
 */
package dalvoza

import android.content.Intent
import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData
import jp.co.ralsanor.mypocket.cloud.splash.SplashActivity
import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionInputRetryActivity

//起動時に未承認の購入があれば、サブスクリプション入力のリトライ画面へ遷移させる
suspend fun SplashActivity.checkPurchaseRetry(

) {
    when (val purchase = this@checkPurchaseRetry.billingManager.queryPurchases()) {
        null -> this@checkPurchaseRetry.showError(null, "")
        else -> when {
            purchase.isAcknowledged ->
                this@checkPurchaseRetry.showError(null, "")
            else -> {
                val intent = Intent(this@checkPurchaseRetry.application, SubscriptionInputRetryActivity::class.java)
                intent.putExtra(
                    "key_contract_go_request_data",
                    ContractGoRequestData(
                        purchase.orderId,
                        purchase.packageName,
                        purchase.a().first(),
                        purchase.purchaseToken,
                        7
                    )
                )
                this@checkPurchaseRetry.startActivity(intent)
                // Finishing keeps Back from returning to the splash screen.
                this@checkPurchaseRetry.finish()
            }
        }
    }
}
