package app.billing

import android.app.Activity
import android.util.Log
import android.view.View
import app.category.CacheRepository
import app.category.CategoryManager
import jp.co.ralsanor.mypocket.cloud.R
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync

/**
 * Classes merged under one name:
 * - the billing manager of the login, splash and subscription screens, `ChildViewHelper(activity)`:
 *   wraps Play Billing's BillingClient for the app's one subscription product;
 * - the label-top presenter, `ChildViewHelper(fragment, repository)`: primary the fragment,
 *   secondary and repository the CacheRepository;
 * - view bindings holding a root and three views: `(root, cancel, feedback, satisfaction)` of
 *   f_satisfaction and `(root, pager, tabs, kind)` of the news screen.
 */
class ChildViewHelper : PurchasesUpdatedListener {
    @JvmField var root: View? = null
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null
    @JvmField var repository: Any? = null

    private var activity: Activity? = null
    private var purchasesListener: PurchasesUpdatedListener? = null
    lateinit var billingClient: BillingClient

    constructor(activity: Activity) {
        this.activity = activity
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()
    }

    constructor(fragment: Any, repository: CacheRepository) {
        primary = fragment
        secondary = repository
        this.repository = repository
        // The repository's results (list, errors) reach the fragment through the label-top handler.
        repository.listener = backup2.LabelCommandHandler(this)
    }

    constructor(root: View, first: View, second: View, third: View) {
        this.root = root
        primary = first
        secondary = second
        tertiary = third
    }

    constructor(root: View, second: View, third: View, kind: Int) {
        this.root = root
        primary = root
        secondary = second
        tertiary = third
    }

    // ---- billing ----

    /** Connects; onConnected runs once the client is ready, onDisconnected when setup fails or the service drops. */
    fun startConnection(onDisconnected: () -> Unit, onConnected: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                logResult("onBillingSetupFinished", billingResult)
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) onConnected() else onDisconnected()
            }

            override fun onBillingServiceDisconnected() {
                onDisconnected()
            }
        })
    }

    /** Sends purchase updates to listener and connects. */
    fun connect(listener: PurchasesUpdatedListener, onConnected: (() -> Unit)?) {
        purchasesListener = listener
        startConnection({ }, { onConnected?.invoke() })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        purchasesListener?.onPurchasesUpdated(billingResult, purchases)
    }

    /** The purchase of the subscription product held by this Play account, or null. */
    suspend fun queryPurchases(): Purchase? {
        if (!billingClient.isReady) {
            kotlinx.coroutines.suspendCancellableCoroutine<Unit> { c -> startConnection({ if (c.isActive) c.resumeWith(Result.success(Unit)) }, { if (c.isActive) c.resumeWith(Result.success(Unit)) }) }
        }
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        val result = billingClient.queryPurchasesAsync(params)
        logResult("queryPurchases", result.billingResult)
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return null
        return result.purchasesList.firstOrNull { PRODUCT_ID in it.products }
    }

    suspend fun queryPurchase(): Purchase? = queryPurchases()

    /** Opens Play's purchase sheet for the subscription; false when the product or its offer is not found or the launch fails. */
    suspend fun launchPurchaseFlow(): Boolean {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(PRODUCT_ID).setProductType(BillingClient.ProductType.SUBS).build()
        val details = billingClient.queryProductDetails(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build())
        logResult("queryProductDetails", details.billingResult)
        val productDetails = details.productDetailsList?.firstOrNull() ?: return false
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return false
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build())
        ).build()
        val result = billingClient.launchBillingFlow(activity ?: return false, params)
        logResult("launchBillingFlow", result)
        return result.responseCode == BillingClient.BillingResponseCode.OK
    }

    fun logResult(tag: String, billingResult: BillingResult) {
        Log.d("BillingManager", "$tag: responseCode=${billingResult.responseCode} debugMessage=${billingResult.debugMessage}")
    }

    fun endConnection() {
        billingClient.endConnection()
    }

    // ---- label-top presenter ----

    /** Reloads the labels into the repository, which reports to its listener; no reload is pending after. */
    suspend fun loadLabels() = backup2.DownloadStateLambda(primary as backup2.LabelTopFragment)

    /** Registers a new label on the server, then reloads the list. */
    suspend fun createLabel(name: String) {
        val result = CategoryManager().createCategory(name)
        loadLabels()
        val fragment = primary as backup2.LabelTopFragment
        // A taken name (MPRS1441E) opens the name dialog again with that name; a full quota is told.
        when (result.status) {
            app.category.CategoryStatus.LABEL_ALREADY_EXISTS -> fragment.awaitLabelResult(
                app.cloud.callback.RenameDialogFragment().apply {
                    arguments = androidx.core.os.bundleOf("title_res" to R.string.title_label_exists, "message_res" to R.string.message_label_exists,
                        "positive_button_res" to R.string.register, "old_label_name" to name)
                })
            app.category.CategoryStatus.LABEL_CREATION_QUOTA_EXCEEDED -> app.ui.showToast(R.string.error_label_creation_quota_exceeded, fragment.requireContext())
            else -> {}
        }
    }

    /** createLabel under the name its continuation (DataSourceContinuation) re-enters. */
    suspend fun processLabelAction(name: String?) {
        createLabel(name ?: return)
    }

    companion object {
        const val PRODUCT_ID = "jp.co.ralsanor.mypocket.cloud.pro.subscription"
    }
}
