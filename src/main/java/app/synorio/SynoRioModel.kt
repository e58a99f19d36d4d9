package app.synorio

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import app.account.MoviePresenter
import app.subscription.SubscriptionBaseActivity
import app.subscription.SubscriptionService
import app.subscription.accountCreated
import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A name R8 gave several small classes; each constructor makes one of them:
 * - (root, messageText, gridView, kind): the delete confirmation screen's view binding;
 * - (root, appBar, toolbar, vpContent): the preview screen's view binding (preview_activity);
 * - (kind): the label picker's model, whose [listener] points back at its controller;
 * - (activity, requestData): the presenter of the subscription retry screens: [fetchStatus] puts
 *   the account into the contract request and registers it again (contractgo), the answer going
 *   to the screen, which opens the account-created screen or the retry screen.
 * Fields a role does not use stay null (the lateinit binding views unset).
 */
class SynoRioModel : SubscriptionService {
    @JvmField val kind: Int

    // Bindings.
    @JvmField var root: View? = null
    @JvmField var messageText: View? = null
    @JvmField var gridView: View? = null
    lateinit var appBar: AppBarLayout
    lateinit var toolbar: Toolbar
    lateinit var vpContent: ViewPager2
    val previewAppBar: AppBarLayout get() = appBar

    // The picker model.
    @JvmField var listener: Any? = null

    // The retry presenter: the screen, the contract registration (contract.ContractApi) and the request.
    @JvmField var owner: Any? = null
    @JvmField var presenter: Any? = null
    @JvmField var requestData: Any? = null

    // The token holder and the log tag of the file-state calls.
    @JvmField var caller: Any? = app.api.ApiCaller
    @JvmField var tag: Any? = SynoRioModel::class.java.simpleName

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(root: View, messageText: View, gridView: View, kind: Int) {
        this.kind = kind
        this.root = root
        this.messageText = messageText
        this.gridView = gridView
    }

    constructor(root: ConstraintLayout, appBar: AppBarLayout, toolbar: Toolbar, vpContent: ViewPager2) {
        kind = 0
        this.root = root
        this.appBar = appBar
        this.toolbar = toolbar
        this.vpContent = vpContent
    }

    constructor(activity: SubscriptionBaseActivity, requestData: ContractGoRequestData) {
        kind = 0
        owner = activity
        presenter = MoviePresenter(activity)
        this.requestData = requestData
    }

    /** The account typed (or kept) on the retry screen goes into the contract request. */
    override fun registerCode(code: String?, hash: String?) {
        val data = requestData as ContractGoRequestData
        // cocoaId and mycocoaid always get the same value.
        data.mailAddress = code
        data.mycocoaid = code
        data.password = hash
    }

    /** The retry: the account into the request, contractgo on IO, then the progress is hidden. */
    suspend fun retry(code: String?, hash: String?) {
        registerCode(code, hash)
        withContext(Dispatchers.IO) { accountCreated(this@SynoRioModel) }
        withContext(Dispatchers.Main) { (owner as SubscriptionBaseActivity).hideProgress() }
    }

    /**
     * The picker model's label calls, whose resume states are LabelSetContinuation and
     * LabelQueryContinuation. Nothing in the tree calls them (the picker controller attaches the
     * label itself, app.cache.CacheResource.attach), so their behaviour is unknown: they do nothing.
     */
    suspend fun setLabel(fileId: String?, fileIds: Set<String>?, labelName: String?, labels: Any?): Any? = null

    suspend fun queryLabelsForFiles(fileIds: Set<String>?, fileId: String?, labels: Any?): Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun fetchStatus(code: String?, hash: String?, continuation: W7.Continuation?): Any? =
        suspend { retry(code, hash) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
