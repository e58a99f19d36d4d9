/*
 * Runs one of several unrelated jobs, chosen by an integer kind and an untyped target object that
 * the constructor sets up. Each method casts target to the type it needs, so it works only on an
 * instance built for the matching kind. The jobs are: reading news lists from a remote config
 * store, starting analytics sessions, routing log messages, sorting lists, applying app bar
 * insets, and filling the license screens. initConfig is the only method that reassigns target. It
 * stores a downloader there while an upload job runs, so runningDownload and runSuspend can reach
 * it, and then clears it.
 */
package app.cloud

import android.app.ActivityManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView

import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonSyntaxException

import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Type
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.Collections
import java.util.Objects

import kotlin.coroutines.coroutineContext

import app.news.NewsTab
import app.synorio.SynoRioDownloader
import app.synorio.ResponseHandler
import app.synorio.SyncResult
import app.transfer.TransferSource
import app.synorio.UploadJob

import jp.co.ralsanor.mypocket.cloud.entities.remoteconfig.News

import app.cloud.X_2
import app.cloud.a0_2
import app.cloud.b1_2
import app.cloud.c0_2
import app.cloud.g0_2
import app.cloud.t1_2
import app.cloud.u_2
import app.cloud.y0_2

/**
 * kind picks the branch in apply and n, and target holds the collaborator that every other method
 * casts to.
 */
class NewsFeedLoader : t1_2, v3.c_2<Any?>, s8.b_2<Any?>, v3.a<Any?, Any?>, S.q_2, x6.c_2 {

    companion object {
        const val DEFAULT_KIND = 0
    }

    val kind: Int
    /**
     * Mutable only so that initConfig can swap a downloader in and out; every other use reads and
     * casts it.
     */
    var target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The boolean is not stored; target starts as null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.target = null
    }

    /**
     * kind is always 0 here, and the argument is passed to X2.B_2.h before it is kept as target.
     */
    constructor(kind: X_2) {
        this.kind = 0
        X2.B_2.h(kind)
        this.target = kind
    }

    /**
     * kind is always 11 and target becomes AudioAttributes with content type 0, flags 0 and usage
     * 1.
     */
    constructor(kind: x0.e_2) {
        this.kind = 11
        val builder = AudioAttributes.Builder()
            .setContentType(0)
            .setFlags(0)
            .setUsage(1)

        val sdkInt: Int = A0.H_2.a_2

        // Each extra builder call runs only from its SDK level upward: one from 29, and both from
        // 32.
        if (sdkInt >= 29) {
            x0.c_2.a(builder, 1)
        }

        if (sdkInt >= 32) {
            x0.d_2.a(builder, 0)
        }

        this.target = builder.build()
    }

    constructor(kind: Int) {
        this.kind = kind

        // Kinds 12, 15, 16 and 17 get dedicated targets, and any other kind loads the Android
        // Keystore.
        this.target = when (kind) {
            12 -> D3.c_2(9)
            // Kind 15 wraps a kind-16 loader, whose target is the "firebase" instance.
            // getNewsForType relies on this nesting: it casts target to NewsFeedLoader and reads
            // through that inner loader.
            15 -> NewsFeedLoader(16)
            16 -> (v4.f_2.c().b(N5.g_2::class.java) as N5.g_2).a("firebase")
            17 -> intArrayOf(150, 150)
            else -> try {
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                keyStore
            } catch (exception: GeneralSecurityException) {
                // Checked keystore failures are rethrown unchecked, so the constructor never
                // returns a loader without a keystore.
                throw IllegalStateException(exception)
            } catch (exception: IOException) {
                throw IllegalStateException(exception)
            }
        }
    }

    /**
     * Only NEWS and UPDATE map to config keys, and every other tab yields an empty list. Call this
     * on a kind-15 loader.
     */
    fun getNewsForType(jsonResponse: NewsTab): List<News> = with(target as NewsFeedLoader) {
        when (jsonResponse) {
            NewsTab.NEWS -> loadCachedList("news")
            NewsTab.UPDATE -> loadCachedList("app_update_news")
            else -> emptyList()
        }
    }

    /**
     * リモート設定の値をニュース一覧として読み込む。JSONが不正なら空リスト
     */
    fun loadCachedList(key: String): List<News> {
        var result: List<News> = emptyList()
        // target must be the config object that a kind-16 loader holds, and json is the raw string
        // stored under key.
        val json = io.realm.f_2.l(target as N5.b_2, key).d()
        try {
            val gson = W5.l_2()
            // The anonymous subclass keeps the full List<News> type, which a plain class literal
            // would lose to erasure.
            val type: Type = object : d6.a<List<News>>() {}.b
            val list = gson.d(json, d6.a<List<News>>(type))
            // A null parse result leaves the empty default, so callers never receive null.
            if (list != null) {
                result = list
            }
        } catch (e: JsonSyntaxException) {
        }
        return result
    }

    /**
     * ニュースとアップデート情報のうち最大のIDを返す
     */
    fun getLatestNewsTitle(): String? =
        (getNewsForType(NewsTab.NEWS) + getNewsForType(NewsTab.UPDATE))
            .mapNotNull { it.publishDate }
            .maxOrNull()

    /**
     * Accepts only a null or empty name and throws for anything else. It then records an "_err"
     * event with origin "auto", the given bundle and the current wall-clock time.
     */
    override fun a(name: String?, param: String?, bundle: Bundle?) {
        val value = target as y0_2
        if (!TextUtils.isEmpty(name)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        value.T("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    /**
     * A disabled call is a no-op; only enabled calls forward value to the holder.
     */
    fun update(value: Int, enabled: Boolean) {
        val holder = target as D3.c_2
        if (enabled) {
            holder.g(value)
        }
    }

    /**
     * リモート設定の取得。2つ目のタスクの失敗は無視する
     */
    suspend fun fetchAndActivate2() {
        // The builder takes 3L, and its a and b fields are copied into a fresh settings object
        // that the first task uses.
        val builder = N5.c_2(0)
        builder.a(3L)
        val settings = N5.c_2()
        settings.a = builder.a
        settings.b = builder.b
        val remoteConfig = target as N5.b_2
        // Exceptions from this first step reach the caller; only the second step below is wrapped
        // in try.
        val task = I8.d_2.d(remoteConfig.b, J4.o_2(remoteConfig, 1, settings))
        v4.b_2.b(task)
        try {
            v4.b_2.b((target as N5.b_2).a())
        } catch (t: Exception) {
            // The stack trace is written through a PrintWriter into a StringWriter, and the flush
            // makes sure it is all in the buffer before it is turned into text.
            val qwe = StringWriter()
            val qwe_1 = PrintWriter(qwe)
            t.printStackTrace(qwe_1)
            qwe_1.flush()
            val msg = "fetchAndActivate() > $qwe"
        }
    }

    /** The Remote Config instance a kind-16 loader holds. */
    val remoteConfig: Any?
        get() = target

    /** Kind 10: the download initConfig is running, or null when none runs. */
    val runningDownload: SynoRioDownloader? get() = target as SynoRioDownloader?

    suspend fun runSuspend(source: TransferSource) {
        (target as SynoRioDownloader?)?.setJob(source)
    }

    /**
     * target is invoked as a suspend lambda whose receiver is the wrapped collector. The finally
     * block calls s() on the wrapper whether the lambda finishes, throws or is cancelled.
     */
    override suspend fun g(collector: s8.c_2<Any?>) {
        val safeCollector = t8.e_2(collector, coroutineContext)
        try {
            (target as suspend s8.c_2<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.s()
        }
    }

    /**
     * coroutineScope returns only after the job and all its children finish, so target holds the
     * downloader for the whole run.
     */
    suspend fun initConfig(call: ResponseHandler, type: List<*>, callback: Context): SyncResult {
        // The element type is not checked here; the list is cast as a whole.
        val downloader = SynoRioDownloader(call, type as List<jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile>)
        target = downloader
        val result = kotlinx.coroutines.coroutineScope { with(UploadJob(downloader, callback)) { run() } }
        target = null
        return result as SyncResult
    }

    /**
     * The copy into a new ArrayList keeps the result from sharing storage with the collection in
     * target.
     */
    override fun j(collection: v3.m_2<Any?>): Any? {
        val list = ArrayList<Any?>()
        list.addAll(target as Collection<*>)
        return I8.d_2.h(list)
    }

    /**
     * The insets are kept only when the layout fits system windows, and null is stored otherwise.
     * Relayout happens only when the stored value actually changes, and the insets are always
     * returned unchanged.
     */
    override fun k(index: View, uri: S.y0_2): S.y0_2 {
        val layout = target as AppBarLayout
        val appBar = if (layout.fitsSystemWindows) uri else null
        if (!Objects.equals(layout.A, appBar)) {
            layout.A = appBar
            // Drawing stays enabled only when O is set and the top inset is positive; for example,
            // a top inset of 0 turns drawing off.
            val needsDraw = layout.O != null && layout.topInset > 0
            layout.setWillNotDraw(!needsDraw)
            layout.requestLayout()
        }
        return uri
    }

    /**
     * When J accepts the current time, the flag is set, and a session starts only if this process
     * is in the foreground.
     */
    fun checkForegroundSession() {
        val holder = target as b1_2
        holder.D()
        val prefs = holder.B()
        if (prefs.J(System.currentTimeMillis())) {
            holder.B().G.a(true)
            val info = ActivityManager.RunningAppProcessInfo()
            // getMyMemoryState fills info for the calling process, which is how its importance is
            // read.
            ActivityManager.getMyMemoryState(info)
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                holder.c().H.c("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * The order matters. J may set the flag first, then the time is recorded through K, and a
     * session starts if the flag is set, whether it was set just now or earlier.
     */
    fun onSessionUpdate(firstNewDayTime: Long, view: Boolean) {
        val holder = target as b1_2
        holder.D()
        holder.K()
        if (holder.B().J(firstNewDayTime)) {
            holder.B().G.a(true)
            v4_2.a()
            val owner = holder.u as g0_2
            if (owner.A.O(null, u_2.q0)) {
                owner.o().M()
            }
        }
        holder.B().K.h(firstNewDayTime)
        if (holder.B().G.b()) {
            startSession(firstNewDayTime)
        }
    }

    /**
     * Nothing is recorded when owner.j() is false, because the early return comes before any state
     * change.
     */
    fun startSession(time: Long) {
        val holder = target as b1_2
        holder.D()
        val owner = holder.u as g0_2
        if (!owner.j()) {
            return
        }
        holder.B().K.h(time)
        val realTime = SystemClock.elapsedRealtime()
        holder.c().H.d("Session started, time", realTime)
        // Integer division truncates milliseconds to seconds; for example, 5250 gives 5.
        val sessionId = time / 1000L
        holder.E().L(time, sessionId, "auto", "_sid")
        holder.B().L.h(sessionId)
        // Passes false to the same G.a that the two callers above call with true once J accepts a
        // time.
        holder.B().G.a(false)
        val bundle = Bundle().apply {
            putLong("_sid", sessionId)
        }
        holder.E().K(time, bundle, "auto", "_s")
        val referrer = holder.B().Q.n()
        // TextUtils.isEmpty treats null as empty, so "_ssr" is logged only for a non-empty
        // referrer.
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            holder.E().K(time, referrerBundle, "auto", "_ssr")
        }
    }

    /**
     * ログレベルと引数の数に応じて出力先を選ぶ
     */
    fun logEvent(level: Int, message: String, args: List<Any?>, guarded: Boolean, high: Boolean) {
        val holder = target as a0_2
        // The level is mapped through w.e_2.b into the c0_2.a table. Values 2 and 3 pick from
        // three loggers by guarded first and then high; for example, value 3 with guarded false
        // and high true selects C.
        val logger = when (c0_2.a[w.e_2.b(level)]) {
            1 -> holder.c().G
            2 -> if (guarded) holder.c().A else if (!high) holder.c().B else holder.c().z
            3 -> if (guarded) holder.c().D else if (!high) holder.c().E else holder.c().C
            4 -> holder.c().H
            else -> holder.c().F
        }
        // The argument count picks the call, and zero or more than three arguments log the message
        // alone without them.
        when (args.size) {
            1 -> logger.d(message, args[DEFAULT_KIND])
            // With two arguments, the message is passed last rather than first.
            2 -> logger.b(args[DEFAULT_KIND], args[1], message)
            3 -> logger.e(message, args[DEFAULT_KIND], args[1], args[2])
            else -> logger.c(message)
        }
    }

    /**
     * Kind 18 needs exactly two elements, a String and an r5.a. Any other kind sorts the list in
     * place with the comparator in target and returns that same list.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        18 -> {
            val values = input as Array<*>
            if (values.size != 2) {
                throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
            }
            val first = values[0]
            val second = values[1]
            l5.d_2(first as String, second as r5.a)
        }
        else -> {
            val list = input as MutableList<Any?>
            Collections.sort(list, target as Comparator<Any?>)
            list
        }
    }

    /**
     * Kind 6 fills the license text screen, and any other kind fills the license list screen. Each
     * does nothing once its activity is destroyed or finishing.
     */
    override fun n(variableName: v3.m_2<Any?>) {
        when (kind) {
            6 -> {
                val activity = target as OssLicensesActivity
                if (!activity.isDestroyed && !activity.isFinishing) {
                    val packageName = activity.packageName
                    // Resources come from the package stored in Z when present, and from the app's
                    // own package otherwise.
                    activity.b0 = g2.d_2.p(activity, if (activity.Z.k()) activity.Z.i() as String else packageName)
                    val layoutInflater = activity.layoutInflater
                    val layoutHolder = activity.b0
                    val layoutResources = layoutHolder.a
                    activity.setContentView(
                        layoutInflater.inflate(
                            layoutResources.getXml(
                                layoutResources.getIdentifier(
                                    "libraries_social_licenses_license_activity",
                                    "layout",
                                    layoutHolder.b
                                )
                            ),
                            null,
                            false
                        )
                    )
                    val scrollHolder = activity.b0
                    activity.V = activity.findViewById<ScrollView>(
                        scrollHolder.a.getIdentifier("license_activity_scrollview", "id", scrollHolder.b)
                    )
                    val textHolder = activity.b0
                    activity.W = activity.findViewById<TextView>(
                        textHolder.a.getIdentifier("license_activity_textview", "id", textHolder.b)
                    )
                    if (activity.Y.k()) {
                        activity.U = activity.Y.i() as String
                    }
                    // The license text is loaded only when U is null or empty after Y has been
                    // applied.
                    val s = activity.U
                    if (s == null || s.isEmpty()) {
                        val entry = activity.T
                        val offset = entry.v
                        val path = entry.x
                        val length = entry.w
                        val licenseText: String?
                        if (!path.isEmpty()) {
                            val string = try {
                                K4.m0_2.s(BufferedInputStream(FileInputStream(path)), offset, length)
                            } catch (e: FileNotFoundException) {
                                null
                            }
                            if (string == null || string.isEmpty()) {
                                throw RuntimeException(path + " does not contain res/raw/third_party_licenses")
                            }
                            licenseText = string
                        } else {
                            val resources = activity.applicationContext.resources
                            // Without a path, the raw resource is looked up in the package that
                            // owns the license metadata resource.
                            licenseText = K4.m0_2.s(
                                resources.openRawResource(
                                    resources.getIdentifier(
                                        "third_party_licenses",
                                        "raw",
                                        resources.getResourcePackageName(jp.co.ralsanor.mypocket.cloud.R.raw.third_party_license_metadata)
                                    )
                                ),
                                offset,
                                length
                            )
                        }
                        activity.U = licenseText
                    }
                    // Reached only if every source above left U null, so the screen always shows
                    // some text.
                    if (activity.U == null) {
                        activity.U = activity.getString(jp.co.ralsanor.mypocket.cloud.R.string.licenses_unavailable)
                    }
                    activity.W.setText(activity.U)
                    // With a non-zero X, the posted runnable is queued on the scroll view instead
                    // of running during this callback.
                    if (activity.X != 0) {
                        activity.V.post(app.core.K0_2(20, this))
                    }
                }
            }
            else -> {
                val activity = target as OssLicensesMenuActivity
                val packageName = activity.packageName
                // Unlike the kind-6 branch, the package name here is read before the lifecycle
                // check.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    activity.W = g2.d_2.p(
                        activity,
                        if (variableName.k()) variableName.i() as String else packageName
                    )
                    val layoutInflater = activity.layoutInflater
                    val layoutHolder = activity.W
                    val layoutResources = layoutHolder.a
                    activity.setContentView(
                        layoutInflater.inflate(
                            layoutResources.getXml(
                                layoutResources.getIdentifier(
                                    "libraries_social_licenses_license_menu_activity",
                                    "layout",
                                    layoutHolder.b
                                )
                            ),
                            null,
                            false
                        )
                    )
                    val listHolder = activity.W
                    activity.T = activity.findViewById<ListView>(
                        listHolder.a.getIdentifier("license_list", "id", listHolder.b)
                    )
                    // The adapter is kept in U and also set on the list, and item clicks go to a
                    // handler built with 3 and this loader.
                    val view = q3.f_2(activity, activity)
                    activity.U = view
                    activity.T.setAdapter(view)
                    activity.T.setOnItemClickListener(Y3.p_2(3, this))
                }
            }
        }
    }
}
