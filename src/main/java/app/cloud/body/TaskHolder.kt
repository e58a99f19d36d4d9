/*
 * Bundles several unrelated helpers in one class: an Int kind records which constructor ran, and
 * the five untyped slots first, second, third, fourth and extra hold that kind's collaborators,
 * which every member casts back to the types its kind stored. The contact-restore kind (3) checks
 * service state, fetches backups and restores one, the settings kind (2) fills the settings screen
 * from two IO calls, and the subscription kind (5) drives the billing purchase flow and then
 * registers the contract. Kind 12 shows download progress and result dialogs, kind 11 answers
 * timed queries over a subtitle tree, kind 13 reloads a persisted string queue, and the
 * integer-only constructor prepares the request state that url, method, header, tag and build work
 * on. Members assume the kind that filled their slots, so a cast such as first as Window throws
 * when a holder of another kind is used.
 */
package app.cloud.body

import A8.F_2
import A8.r
import A8.t_2
import A8.u_2
import K4.U_2
import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.Window
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import api.ApiResultHandler
import billing.BillingService
import calls.SuspendCall
import calls.SuspendSupplier
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.button.MaterialButton
import contacts.ContactBackup
import contacts.ContactBackupRepository
import contract.ContractApi
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource
import app.cloud.callback.ProgressDialogFragment
import app.cloud.api.MediaType
import backup2.StartBackupCoroutine
import app.synorio.RequestOrigin
import backup2.SynoRioListFragment
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFileListData
import jp.co.ralsanor.mypocket.cloud.entities.response.UserInfoGetResponseData
import jp.co.ralsanor.mypocket.cloud.settings.SettingsActivity
import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity
import jp.co.ralsanor.mypocket.cloud.views.SmartEditText
import jp.co.ralsanor.mypocket.cloud.views.SmartTextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import restore.ContactRestoreView
import restore.RestoreUiAction
import setting.SettingsView
import status.ServiceState
import status.ServiceStateChecker
import subscription.ContractPresenter
import subscription.SubscriptionView
import transfer.TransferResult
import java.util.ArrayDeque
import java.util.Collections
import java.util.Date
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executor

/**
 * Holds the state of one of several small helpers; [kind] tells which one,
 * and the meaning of the generic fields depends on it.
 */
class TaskHolder : ContractPresenter, PurchasesUpdatedListener, o1.d_2 {
    /**
     * Set once by the constructor and never changed; toString looks for 4, and the integer-only
     * constructor skips request setup only for 1.
     */
    @JvmField
    val kind: Int

    /**
     * Generic slot whose type depends on kind, for instance the Window for kind 12 but the sorted
     * LongArray of event times for kind 11.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Often holds mutable per-operation state: the request data for kind 5, the progress dialog
     * being shown for kind 12, the tag map for request building and the picked backup for kind 3.
     */
    @JvmField
    var extra: Any? = null

    companion object {
        @JvmStatic
        fun loadQueue(preferences: SharedPreferences, executor: Executor): TaskHolder {
            // Builds a kind-13 holder with the fixed key, separator and an empty deque, then
            // refills the deque from preferences.
            val c = TaskHolder(preferences, executor)

            // Clearing and refilling happen under the deque's own lock, so any code that also
            // locks this deque sees it either before the clear or after the whole refill.
            synchronized(c.fourth as ArrayDeque<String>) {
                (c.fourth as ArrayDeque<String>).clear()
                // Reads the string stored under the key in first, defaulting to empty when absent.
                val string = (c.third as SharedPreferences).getString(c.first as String, "")
                // A stored value with no separator is skipped entirely, so a lone entry such as
                // "a" loads nothing, while "a,b," loads a and b.
                if (!TextUtils.isEmpty(string) && string!!.contains(c.second as String)) {
                    // The separator is used as a regular expression, and Kotlin's split keeps
                    // empty parts, so "a,,b," gives a, "", b and "", and the empty parts are
                    // filtered out below.
                    val strings = string.split((c.second as String).toRegex()).toTypedArray()
                    if (strings.isEmpty()) {
                        Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided")
                    }
                    for (topicOperation in strings) {
                        if (!TextUtils.isEmpty(topicOperation)) {
                            (c.fourth as ArrayDeque<String>).add(topicOperation)
                        }
                    }
                }
            }
            return c
        }

        /** Returns false when the service state stops the contact restore. */
        @JvmStatic
        suspend fun checkExpiry(c: TaskHolder): Boolean {
            // While ServiceStateChecker.nextCheckDate is now or later the restore is allowed
            // without a check; only a past date triggers a fresh check.
            if (!ServiceStateChecker.nextCheckDate.before(Date())) {
                return true
            }
            // The check returns both a state and a message; the message is passed on only for
            // ordinal 2.
            val (state, message) = ServiceStateChecker.check()
            val view = c.third as ContactRestoreView
            // Ordinal 1 shows the unavailable screen and ordinal 2 an auth error, each after
            // hiding the loading indicator and each returning false; any other state lets the
            // restore go on.
            when (state.ordinal) {
                1 -> {
                    // The view stored in third is expected to be a SelneVioActivity here, although
                    // it is typed as ContactRestoreView.
                    val activity = view as SelneVioActivity
                    activity.hideLoading()
                    activity.showUnavailable()
                    return false
                }
                2 -> {
                    val activity = view as SelneVioActivity
                    activity.hideLoading()
                    ApiResultHandler().showError(activity, ServiceState.AUTH_ERROR, message)
                }
                else -> return true
            }
            return false
        }
    }

    /** View binding. */
    constructor(layout: ConstraintLayout, view: View, view1: View, view2: View, view3: View, kind: Int) {
        // Unlike the other binding constructor, this one takes kind from the caller; the root
        // layout goes into third, the slot the root getter reads.
        this.kind = kind
        third = layout
        first = view
        second = view1
        fourth = view2
        extra = view3
    }

    constructor(flag: Boolean) {
        kind = 0
    }

    constructor(fragmentManager: FragmentManager, window: Window, lifecycleOwner: LifecycleOwner, resources: Resources) {
        // Download UI helper: the window supplies the content view, the lifecycle owner gates when
        // dialogs show, the fragment manager hosts them and resources give the message text; extra
        // stays null until showProgress.
        kind = 12
        third = fragmentManager
        first = window
        second = lifecycleOwner
        fourth = resources
    }

    constructor(view: SettingsView, context: Context) {
        kind = 2
        // The two suspend calls go into second and fourth, and the ApiResultHandler in extra later
        // classifies the responses of both settings loads.
        val fileListCall = SuspendCall(15)
        val userInfoCall = SuspendSupplier(14)
        third = view
        first = context
        second = fileListCall
        fourth = userInfoCall
        extra = ApiResultHandler()
    }

    constructor(view: ContactRestoreView) {
        kind = 3
        // first is a blank placeholder backup that loadContactFiles puts at the head of the list,
        // and fourth stays empty until that load succeeds.
        third = view
        first = ContactBackup("", "", null, 0)
        second = ContactBackupRepository()
        fourth = emptyList<ContactBackup>()
    }

    constructor(scope: LifecycleCoroutineScope, view: SubscriptionView, billingService: BillingService) {
        kind = 5
        val contractApi = ContractApi(view)
        third = scope
        first = view
        second = billingService
        fourth = contractApi
        extra = ContractGoRequestData(null, null, null, null, 127)
        // Called only after every slot is set, because this holder is handed out here and
        // onPurchasesUpdated casts first, second, third and extra.
        billingService.connect(this, null)
    }

    constructor(root: u1.c_2, globalStyles: HashMap<*, *>, regionMap: HashMap<*, *>, imageMap: HashMap<*, *>) {
        kind = 11
        third = root
        fourth = regionMap
        extra = imageMap
        // The style map is wrapped read-only, while the region and image maps are kept as passed
        // in.
        second = Collections.unmodifiableMap(globalStyles)
        // A TreeSet both sorts and de-duplicates, so times from root.d such as 3000, 1000 and 3000
        // become the array [1000, 3000] that e, k and u read.
        val eventTimes = TreeSet<Long>()
        var index = 0
        root.d(eventTimes, false)
        val times = LongArray(eventTimes.size)
        for (time in eventTimes) {
            times[index] = time
            index++
        }
        first = times
    }

    constructor(providerAuthority: String, providerPackage: String, query: String?, certificates: List<List<ByteArray>>) {
        kind = 4
        first = providerAuthority
        third = providerPackage
        second = query
        fourth = certificates
        // extra caches a key joined with dashes: authority a, package p and query q give "a-p-q",
        // and a null query appears as "null".
        extra = "$providerAuthority-$providerPackage-$query"
    }

    constructor(preferences: SharedPreferences, executor: Executor) {
        kind = 13
        // Key and separator are fixed, and the executor is only stored in extra.
        fourth = ArrayDeque<String>()
        third = preferences
        first = "topic_operation_queue"
        second = ","
        extra = executor
    }

    /** View binding. */
    constructor(
        layout: ConstraintLayout,
        textInputLayout: SmartTextInputLayout,
        editText: SmartEditText,
        textView: TextView,
        radioGroup: RadioGroup,
        button: MaterialButton
    ) {
        kind = 7
        third = textInputLayout
        first = editText
        second = textView
        fourth = radioGroup
        extra = button
    }

    constructor(kind: Int) {
        // Kind 1 leaves every slot null; any other value prepares request building with an empty
        // tag map in extra, GET as the method in first and r(0) in second, which addHeader, header
        // and build cast to r.
        this.kind = kind
        when (kind) {
            1 -> {}
            else -> {
                extra = LinkedHashMap<Class<*>, Any>()
                first = "GET"
                second = r(0)
            }
        }
    }

    /** Kind 3: the backups listed (placeholder first), under the name the restore screen reads. */
    val contacts: Any?
        get() = fourth

    /** Kind 3: the backup the user picked to restore. */
    var selectedContact: Any?
        get() = extra
        set(value) {
            extra = value
        }

    /** Binding kinds: the root layout. */
    val root: Any?
        get() = third

    /** Kind 3: the service check, then the backup list (the restore screen's start). */
    suspend fun p() {
        // Contacts load only when checkExpiry returns true, meaning the check was not due or the
        // state allowed the restore.
        if (checkExpiry(this)) loadContactFiles()
    }

    /** Kind 3: restores the selected backup. */
    suspend fun r(activity: SelneVioActivity) = restoreContacts(activity)

    /** Kind 3: loadContactFiles under the name the restore screen calls. */
    suspend fun loadContacts() = loadContactFiles()

    /** Kind 2: loadFileCount under the name the settings screen calls. */
    suspend fun loadSynoRio() = loadFileCount()

    /** Kind 12 (download UI helper): the progress dialog being shown, if any. */
    var progressDialog: ProgressDialogFragment?
        get() = extra as ProgressDialogFragment?
        set(value) {
            extra = value
        }

    /**
     * Kind 12: starts the download of the list's files (those loaded, plus the ids still to be
     * fetched) through the list's presenter.
     */
    suspend fun startAction(mediaType: MediaType, files: List<SynoRioFile>, missingIds: List<String>) {
        // The missing ids go in as a set, so duplicates collapse; the fragment is read from
        // second, where kind 12 keeps its lifecycle owner, so that owner has to be a
        // SynoRioListFragment here.
        StartBackupCoroutine(second as SynoRioListFragment, mediaType, files, missingIds.toSet()).invoke()
    }

    // Kind 12 under the names the list's download presenter calls: the progress dialog shown once
    // the owner is STARTED and taken down again, the progress reported by the transfer, the
    // result dialogs, and the cancel reason (USER, BACKGROUND by ordinal onto COMPLETED, FAILED).
    suspend fun checkLifecycleAndShow() = showProgress()

    suspend fun awaitLifecycle() = dismissProgress()

    suspend fun requestPage(progress: Int) = updateProgress(progress)

    suspend fun showErrorDialog() = showNoticeDialog()

    suspend fun showMessage(cancelReason: RequestOrigin?) =
        showResult(cancelReason?.let { TransferResult.entries[it.ordinal] })

    suspend fun updateProgress(progress: Int) {
        // Does nothing when no dialog is held, as before showProgress or after dismissProgress
        // cleared extra; otherwise the update runs on the main dispatcher.
        val dialog = extra as ProgressDialogFragment?
        if (dialog != null) {
            withContext(Dispatchers.Main) {
                dialog.setProgress(progress)
            }
        }
    }

    fun url(url: String) {
        var finalUrl = url
        // Web socket URLs are requested through plain HTTP(S).
        if (finalUrl.startsWith("ws:", ignoreCase = true)) {
            finalUrl = "http:" + finalUrl.substring(3)
        } else if (finalUrl.startsWith("wss:", ignoreCase = true)) {
            finalUrl = "https:" + finalUrl.substring(4)
        }
        // The rewritten string goes through t_2, and the result lands in third, the slot build
        // requires to be non-null.
        val builder = t_2()
        builder.d(null, finalUrl)
        third = builder.a()
    }

    override fun setAccount(mycocoaid: String, password: String) {
        // Fills the shared request data in extra that setPurchase later completes and
        // onPurchasesUpdated registers; the same id is also written as the mail address.
        val requestData = extra as ContractGoRequestData
        requestData.mailAddress = mycocoaid
        requestData.mycocoaid = mycocoaid
        requestData.password = password
    }

    override suspend fun subscribe(mycocoaid: String, password: String) {
        val view = first as SubscriptionView
        // Loading becomes visible before any billing query and is hidden on every path below
        // except a started purchase flow, which leaves it visible.
        view.loadingBackground.visibility = View.VISIBLE
        view.loadingIndicator.visibility = View.VISIBLE
        setAccount(mycocoaid, password)
        // An already acknowledged purchase counts as subscribed, so no new flow is started.
        val purchase = (second as BillingService).queryPurchase()
        if (purchase != null && purchase.isAcknowledged) {
            (first as SubscriptionView).hideLoading()
            (first as SubscriptionView).completeContract()
            return
        }
        val billingService = second as BillingService
        // Product-details support is checked and logged first, and a -2 response ends with the
        // not-supported message.
        val result = billingService.billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
        billingService.logResult("isNotSupportedProductDetails", result)
        if (result.responseCode == -2) {
            val subscriptionView = first as SubscriptionView
            subscriptionView.hideLoading()
            subscriptionView.showMessage(jp.co.ralsanor.mypocket.cloud.R.string.billing_not_supported)
            return
        }
        // The purchase flow launches on the main dispatcher; a false result hides loading, also on
        // main.
        val launched = withContext(Dispatchers.Main) {
            billingService.launchPurchaseFlow()
        }
        if (!launched) {
            withContext(Dispatchers.Main) {
                (first as SubscriptionView).hideLoading()
            }
        }
    }

    fun addHeader(name: String, value: String) {
        (second as r).f(name, value)
    }

    override fun e(timeUs: Long): Int {
        // Looks the time up in the sorted event times through A0.H_2.b, and any index at or past
        // the end becomes -1; with times [1000, 3000], a result of 2 returns -1.
        val eventTimes = first as LongArray
        val index = A0.H_2.b(eventTimes, timeUs, false)
        return if (index >= eventTimes.size) -1 else index
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        (second as BillingService).logResult("onPurchasesUpdated", billingResult)
        val responseCode = billingResult.responseCode
        val view = first as SubscriptionView
        val scope = third as CoroutineScope
        when (responseCode) {
            -2 -> view.showMessage(jp.co.ralsanor.mypocket.cloud.R.string.billing_not_supported)
            -1 -> view.showMessage(jp.co.ralsanor.mypocket.cloud.R.string.billing_unavailable)
            0 -> {
                // Only the purchase whose first product id is the pro subscription id is used, and
                // any other purchases in the list are ignored.
                val purchase = purchases?.firstOrNull {
                    it.products.first() == "jp.co.ralsanor.mypocket.cloud.pro.subscription"
                }
                // When nothing matches, loading is hidden here and purchaseNullCheck runs in the
                // scope stored in third.
                if (purchase == null) {
                    view.hideLoading()
                    scope.launch {
                        app.subscription.purchaseNullCheck(this@TaskHolder)
                    }
                    return
                }
                // The purchase fields complete the request data before registration, which is
                // launched on IO so this callback returns without waiting.
                setPurchase(purchase)
                scope.launch(Dispatchers.IO) {
                    (fourth as ContractApi).register(extra as ContractGoRequestData)
                }
            }
            12 -> view.showMessage(jp.co.ralsanor.mypocket.cloud.R.string.billing_unavailable)
            2 -> view.showMessage(jp.co.ralsanor.mypocket.cloud.R.string.billing_unavailable)
            // These codes are only logged through logBillingResponse, while 7 is routed to
            // purchaseAcknowledge.
            3, 4, 5, 6, 8 -> scope.launch {
                app.subscription.logBillingResponse(this@TaskHolder, billingResult)
            }
            7 -> scope.launch {
                app.subscription.purchaseAcknowledge(this@TaskHolder)
            }
            else -> {}
        }
        // Any code other than 0, including 7 and codes not listed above, hides loading after the
        // branch; for code 0 loading is hidden only when no purchase matched.
        if (billingResult.responseCode != 0) {
            view.hideLoading()
        }
    }

    fun buildFrame(): U_2 {
        // Every missing required slot is named before failing, so null third and extra throw
        // "Missing required properties: pc importance"; second alone may be null.
        var missing = if (third as Long? == null) " pc" else ""
        if (first as String? == null) {
            missing += " symbol"
        }
        if (fourth as Long? == null) {
            missing += " offset"
        }
        if (extra as Int? == null) {
            missing += " importance"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return U_2(third as Long, first as String, second as String?, fourth as Long, extra as Int)
    }

    fun build(): N4.b_2 {
        // The url must have been set through url(); the method defaults to GET from the
        // constructor and changes only through method().
        val url = third as u_2? ?: throw IllegalStateException("url == null")
        val method = first as String?
        val headers = (second as r).j()
        val body = fourth as F_2?
        val tags = extra as Map<Class<*>, Any>
        // The tags are copied into the built value, so later tag calls leave it unchanged, and no
        // tags at all give emptyMap.
        val immutableTags: Map<Class<*>, Any> = if (tags.isEmpty()) {
            emptyMap()
        } else {
            Collections.unmodifiableMap(LinkedHashMap(tags))
        }
        return N4.b_2(url, method, headers, body, immutableTags)
    }

    suspend fun dismissProgress() {
        (second as LifecycleOwner).withStarted {
            (extra as ProgressDialogFragment?)?.dismiss()
            extra = null
        }
    }

    override fun k(index: Int): Long {
        // Returns the time at that position in the sorted, de-duplicated array, with no bounds
        // check beyond the array's own.
        return (first as LongArray)[index]
    }

    suspend fun loadFileCount() {
        // Runs ServiceStatusCoroutine with this holder on IO, casts the result to S8.Q_2 or null,
        // and lets the ApiResultHandler in extra turn it into a status and message.
        val response = withContext(Dispatchers.IO, app.settings.ServiceStatusCoroutine(this, null) as suspend CoroutineScope.() -> Any?) as S8.Q_2<*>?
        val (status, message) = (extra as ApiResultHandler).check(response)
        val context = first as Context
        val view = third as SettingsView
        // Ordinal 0 with data shows the count, 1 and 2 show the unknown-count text, and 3 shows an
        // auth error; ordinal 0 without data leaves the text unchanged.
        when (status.ordinal) {
            0 -> {
                val data = response?.b as SynoRioFileListData?
                if (data != null) {
                    val string = context.getString(jp.co.ralsanor.mypocket.cloud.R.string.file_count, data.fileCount.toLong())
                    (view as SettingsActivity).binding.fileCountText.text = string
                }
            }
            1, 2 -> {
                val string = context.getString(jp.co.ralsanor.mypocket.cloud.R.string.file_count_unknown)
                (view as SettingsActivity).binding.fileCountText.text = string
            }
            3 -> {
                ApiResultHandler().showError(view as SettingsActivity, ServiceState.AUTH_ERROR, message)
            }
        }
    }

    suspend fun loadUserInfo() {
        val response = withContext(Dispatchers.IO, app.settings.SettingsRefreshCoroutine(this, null) as suspend CoroutineScope.() -> Any?) as S8.Q_2<*>?
        val (status, message) = (extra as ApiResultHandler).check(response)
        val view = third as SettingsView
        when (status.ordinal) {
            0 -> {
                // A success without data returns without touching the screen.
                val data = response?.b as UserInfoGetResponseData? ?: return
                val nickname = data.mycocoaid
                val context = first as Context
                // A null or empty id falls back to the not-set text.
                val name = if (nickname != null && nickname.length != 0) {
                    data.mycocoaid
                } else {
                    context.getString(jp.co.ralsanor.mypocket.cloud.R.string.nickname_not_set)
                }
                val mailAddress = data.mailAddress
                // Service-issued addresses are shown with a fixed label instead.
                val mail = if (!mailAddress.endsWith("@service.example") && !mailAddress.endsWith("@mailbox.example")) {
                    data.mailAddress
                } else {
                    context.getString(jp.co.ralsanor.mypocket.cloud.R.string.mail_address_not_registered)
                }
                val cocoaId = data.cocoaid
                val activity = view as SettingsActivity
                activity.binding.cocoaIdText.text = cocoaId
                activity.binding.nicknameText.text = name
                activity.binding.mailAddressText.text = mail
                // The bar works in units of 1024 so its values fit in Int: a total of 10485760
                // gives max 10240, and 5242880 used gives progress 5120.
                val capacity = data.diskTotal.toLong()
                val unit = 1024L
                val max = (capacity / unit).toInt()
                val progress = (data.diskPrivateUsed.toLong() / unit).toInt()
                // The display text takes value and unit pairs from V3.a.c applied to the raw
                // values, separately from the divided bar values.
                val (usedValue, usedUnit) = V3.a.c(data.diskPrivateUsed.toLong())
                val (capacityValue, capacityUnit) = V3.a.c(data.diskTotal.toLong())
                val string = context.getString(
                    jp.co.ralsanor.mypocket.cloud.R.string.storage_usage,
                    usedValue.toDouble(),
                    usedUnit,
                    capacityValue.toDouble(),
                    capacityUnit
                )
                activity.binding.storageProgress.max = max
                activity.binding.storageProgress.progress = progress
                activity.binding.storageText.text = string
            }
            // Network and generic errors use the same dialog with different texts; only ordinal 3
            // passes the message on.
            1 -> (view as SettingsActivity).showErrorDialog(jp.co.ralsanor.mypocket.cloud.R.string.error_network)
            2 -> (view as SettingsActivity).showErrorDialog(jp.co.ralsanor.mypocket.cloud.R.string.error_generic)
            3 -> {
                ApiResultHandler().showError(view as SettingsActivity, ServiceState.AUTH_ERROR, message)
            }
        }
    }

    fun header(name: String, value: String) {
        // Before g stores the pair, name and value are passed to V3.a.f and V3.a.i, and n is
        // called with the name.
        val headers = second as r
        V3.a.f(name)
        V3.a.i(value, name)
        headers.n(name)
        headers.g(name, value)
    }

    fun setKeepScreenOn(keep: Boolean) {
        val window = first as Window
        // The same flag value is added or cleared on the window in first, so this only works on a
        // kind-12 holder.
        if (keep) {
            window.addFlags(128)
        } else {
            window.clearFlags(128)
        }
    }

    suspend fun loadContactFiles() {
        // fetchBackups returns the files, status and message together, and the files may be null
        // even on success.
        val (files, status, message) = (second as ContactBackupRepository).fetchBackups()
        when (status.ordinal) {
            0 -> {
                val list = files ?: emptyList()
                // The placeholder from first always leads the list, so two fetched backups give
                // three entries and an empty success still gives one.
                fourth = listOf(first as ContactBackup) + list
                val activity = third as SelneVioActivity
                // Status ordinals 0, 1 and 2 post RestoreUiAction with 0, 2 and 1 respectively to
                // the UI thread, while 3 calls showError directly.
                activity.runOnUiThread(RestoreUiAction(activity, 0))
            }
            1 -> {
                val activity = third as SelneVioActivity
                activity.runOnUiThread(RestoreUiAction(activity, 2))
            }
            2 -> {
                val activity = third as SelneVioActivity
                activity.runOnUiThread(RestoreUiAction(activity, 1))
            }
            3 -> {
                val activity = third as SelneVioActivity
                ApiResultHandler().showError(activity, ServiceState.AUTH_ERROR, message)
            }
        }
    }

    fun method(method: String, body: F_2?) {
        // Empty names fail; these five methods must carry a body, and when a body is given,
        // Y1.u_2.B(method) must return true.
        if (method.length <= 0) {
            throw IllegalArgumentException("method.isEmpty() == true")
        }
        if (body == null) {
            if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT") {
                throw IllegalArgumentException("method $method must have a request body.")
            }
        } else if (!Y1.u_2.B(method)) {
            throw IllegalArgumentException("method $method must not have a request body.")
        }
        // Both slots are written only after the checks pass, so a rejected call keeps the earlier
        // method and body.
        first = method
        fourth = body
    }

    suspend fun restoreContacts(activity: SelneVioActivity) {
        // The restore event is logged before any work starts.
        Analytics.log(AnalyticsEvent.RESTORE_ADDRESSBOOK)
        val view = third as SelneVioActivity
        // showLoading is launched in the activity's lifecycleScope and not awaited, so the restore
        // on IO does not wait for it.
        view.lifecycleScope.launch {
            view.showLoading()
        }
        withContext(Dispatchers.IO) {
            (second as ContactBackupRepository).restore(activity)
        }
    }

    override fun s(timeUs: Long): List<Any?> {
        // For timeUs, root.g collects pairs of region id and image key, and root.i and root.h fill
        // textOutputs keyed by region id, using the style and region maps.
        val root = third as u1.c_2
        val imageOutputs = ArrayList<Pair<String, String>>()
        root.g(timeUs, root.h, imageOutputs)
        val textOutputs = TreeMap<String, z0.a>()
        root.i(timeUs, false, root.h, textOutputs)
        val styleMap = second as Map<*, *>
        val regionMap = fourth as Map<*, *>
        root.h(timeUs, styleMap, regionMap, root.h, textOutputs)
        val cues = ArrayList<Any?>()
        for (pair in imageOutputs) {
            // Pairs whose image key has no entry in the image map in extra are skipped; a found
            // string is base64-decoded with flags 0 into a bitmap.
            val encodedBitmap = (extra as Map<*, *>)[pair.second] as String? ?: continue
            val bitmapData = Base64.decode(encodedBitmap, 0)
            val bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.size)
            // Each image cue takes its placement values from the region named by pair.first.
            val region = regionMap[pair.first] as u1.e_2
            cues.add(
                z0.b_2(
                    null, null, null, bitmap, region.c, 0, region.e, region.b, 0, Int.MIN_VALUE, -3.4028235E38f,
                    region.f, region.g, false, -16777216, region.j, 0.0f
                )
            )
        }
        // TreeMap iteration yields the text cues in sorted region-id order.
        for (entry in textOutputs.entries) {
            val region = regionMap[entry.key] as u1.e_2
            val cueBuilder = entry.value
            val text = cueBuilder.a as SpannableStringBuilder
            // Spans of type u1.a are deleted along with the text they cover before the whitespace
            // is tidied.
            for (span in text.getSpans(0, text.length, u1.a::class.java)) {
                text.replace(text.getSpanStart(span), text.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into one.
            var i = 0
            while (i < text.length) {
                if (text[i] == ' ') {
                    var j = i + 1
                    while (j < text.length && text[j] == ' ') {
                        j++
                    }
                    // For "a   b", a space at i = 1 gives j = 4, so 2 characters are deleted and
                    // "a b" is left.
                    val spacesToDelete = j - (i + 1)
                    if (spacesToDelete > 0) {
                        text.delete(i, i + spacesToDelete)
                    }
                }
                i++
            }
            // Next the code drops one leading space, a space after each newline, a trailing space,
            // a space before each newline and finally one trailing newline, so " a \n b\n" becomes
            // "a\nb".
            if (text.length > 0 && text[0] == ' ') {
                text.delete(0, 1)
            }
            i = 0
            while (i < text.length - 1) {
                if (text[i] == '\n' && text[i + 1] == ' ') {
                    text.delete(i + 1, i + 2)
                }
                i++
            }
            if (text.length > 0 && text[text.length - 1] == ' ') {
                text.delete(text.length - 1, text.length)
            }
            i = 0
            while (i < text.length - 1) {
                if (text[i] == ' ' && text[i + 1] == '\n') {
                    text.delete(i, i + 1)
                }
                i++
            }
            if (text.length > 0 && text[text.length - 1] == '\n') {
                text.delete(text.length - 1, text.length)
            }
            // The region's placement values are copied onto the builder before a() builds the cue.
            cueBuilder.e = region.c
            cueBuilder.f = region.d
            cueBuilder.g = region.e
            cueBuilder.h = region.b
            cueBuilder.l = region.f
            cueBuilder.k = region.i
            cueBuilder.j = region.h
            cueBuilder.p = region.j
            cues.add(cueBuilder.a())
        }
        return cues
    }

    fun setPurchase(purchase: Purchase) {
        // Fills the order fields of the request that onPurchasesUpdated registers, taking the
        // first product id in the purchase.
        val requestData = extra as ContractGoRequestData
        requestData.setOrderId(purchase.orderId)
        requestData.setPackageName(purchase.packageName)
        requestData.setProductId(purchase.products.first())
        requestData.setPurchaseToken(purchase.purchaseToken)
    }

    override fun toString(): String {
        // Only the font-request kind gets custom text: authority, package and query, then each
        // certificate list as base64 strings inside brackets.
        return if (kind == 4) {
            val stringBuilder = StringBuilder("FontRequest {mProviderAuthority: " + first as String? + ", mProviderPackage: " + third as String? + ", mQuery: " + second as String? + ", mCertificates:")
            for (certificates in fourth as List<List<ByteArray>>) {

                stringBuilder.append(" [")
                for (i4 in 0 until certificates.size) {

                    stringBuilder.append(" \"")
                    val ba = certificates[i4]
                    stringBuilder.append(Base64.encodeToString(ba, 0))
                    stringBuilder.append("\"")
                }
                stringBuilder.append(" ]")
            }
            stringBuilder.append("}")
            stringBuilder.append("mCertificatesArray: 0")
            stringBuilder.toString()
        } else {
            super.toString()
        }
    }

    override fun u(): Int {
        // The number of distinct event times collected by the kind-11 constructor.
        return (first as LongArray).size
    }

    suspend fun showResult(result: TransferResult?) {
        // COMPLETED passes the download-completed text and the window's content view to W3.j.f,
        // FAILED shows a confirm dialog and suspends in showAndAwait, and null or any other result
        // shows nothing.
        when (result) {
            TransferResult.COMPLETED -> {
                val resources = fourth as Resources
                val window = first as Window
                val view = window.findViewById<View>(android.R.id.content)
                val string = resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.download_completed)
                W3.j.f(view, string).g()
            }
            TransferResult.FAILED -> {
                val dialog = ConfirmDialogFragment()
                val bundle = Bundle()
                // These argument keys match those of the notice and warning dialogs below; only
                // the title and message ids differ.
                bundle.putInt("title_res", jp.co.ralsanor.mypocket.cloud.R.string.transfer_failed_title)
                bundle.putSerializable("type", DialogButtons.OK)
                bundle.putBoolean("dismiss_on_paused", true)
                bundle.putSerializable("message_type", MessageSource.RESOURCE)
                bundle.putInt("message_res", jp.co.ralsanor.mypocket.cloud.R.string.transfer_failed_message)
                dialog.arguments = bundle
                dialog.showAndAwait(third as FragmentManager, second as LifecycleOwner)
            }
            else -> {}
        }
    }

    suspend fun showNoticeDialog() {
        val dialog = ConfirmDialogFragment()
        val bundle = Bundle()
        // Passes -1 as the title id, where the failure dialog passes a title resource.
        bundle.putInt("title_res", -1)
        bundle.putSerializable("type", DialogButtons.OK)
        bundle.putBoolean("dismiss_on_paused", true)
        bundle.putSerializable("message_type", MessageSource.RESOURCE)
        bundle.putInt("message_res", jp.co.ralsanor.mypocket.cloud.R.string.download_notice_message)
        dialog.arguments = bundle
        dialog.showAndAwait(third as FragmentManager, second as LifecycleOwner)
    }

    suspend fun showWarningDialog() {
        val dialog = ConfirmDialogFragment()
        val bundle = Bundle()
        bundle.putInt("title_res", -1)
        bundle.putSerializable("type", DialogButtons.OK)
        bundle.putBoolean("dismiss_on_paused", true)
        bundle.putSerializable("message_type", MessageSource.RESOURCE)
        bundle.putInt("message_res", jp.co.ralsanor.mypocket.cloud.R.string.download_warning_message)
        dialog.arguments = bundle
        dialog.showAndAwait(third as FragmentManager, second as LifecycleOwner)
    }

    suspend fun showProgress(): Unit? {
        // The new dialog goes into extra at once, before waiting for STARTED, so updateProgress
        // can reach it before it is shown; show uses an empty tag.
        extra = ProgressDialogFragment()
        return (second as LifecycleOwner).withStarted {
            (extra as ProgressDialogFragment?)?.show(third as FragmentManager, "")
        }
    }

    fun tag(type: Class<*>, tag: Any?) {
        // A null tag removes the entry for its type.
        if (tag == null) {
            (extra as LinkedHashMap<Class<*>, Any>).remove(type)
        } else {
            if ((extra as LinkedHashMap<Class<*>, Any>).isEmpty()) {
                extra = LinkedHashMap<Class<*>, Any>()
            }
            val tags = extra as MutableMap<Class<*>, Any>
            // Class.cast throws ClassCastException when the tag is not an instance of type, so a
            // mismatched tag is never stored.
            tags[type] = type.cast(tag)!!
        }
    }
}
