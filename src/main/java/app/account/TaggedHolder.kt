/*
 * TaggedHolder packs many unrelated roles into one class with two untyped slots, primary and
 * secondary. The constructor used, and sometimes the integer kind, decides what each slot holds,
 * and every method casts the slots to the types it needs, so only the methods that match how an
 * instance was built can run. The roles include turning remote-config rollout metadata into a
 * snapshot, caching stored cloud files to decide whether a local file is already backed up, and
 * relaying RPC, HTTP and observer results. They also cover keeping pre/post info for view holders,
 * running splash-screen maintenance and force-update checks, routing analytics events, trimming
 * stack traces and evaluating ordered rule maps. release nulls both slots, after which methods
 * that need a non-null slot fail on their casts.
 */
@file:Suppress("UNCHECKED_CAST")

package app.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.check.Checks
import app.cloud.NewsFeedLoader
import app.collection.SimpleMap
import app.collection.SparseList
import app.config.ConfigCacheClient
import app.config.ConfigContainer
import app.config.TrimStrategy
import app.crash.StackTraceTrimmer
import app.crashevents.EventReceiver
import app.events.EventLogger
import app.files.CloudFile
import app.http.Call
import app.http.ExecutorCall
import app.http.ResponseCall
import app.http.ResponseCallback
import app.json.JsonMapper
import app.layout.HolderInfo
import app.local.LocalFile
import app.log.AppLogger
import app.messaging.MessagingExecutors
import app.messaging.RpcClient
import app.messaging.RpcContinuation
import app.reactive.SingleObserver
import app.remoteconfig.RemoteConfig
import app.rollout.RolloutBase
import app.rollout.RolloutBuilder
import app.rollout.RolloutsSnapshot
import app.runnables.DispatchRunnable
import app.slots.HandleSlots
import app.storage.WriteExecutorHolder
import app.subscription.CancelHandle
import app.tasks.AsyncResult
import app.tasks.CompletionListener
import app.tasks.ResultContinuation
import app.tasks.ResultSource
import app.tasks.ResultTransformer
import app.thumbnail.ThumbnailEntry
import app.thumbnail.ThumbnailHolder
import app.functional.Transformer
import app.view.ViewLookup
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.gson.JsonSyntaxException
import jp.co.ralsanor.mypocket.cloud.activities.MaintenanceActivity
import jp.co.ralsanor.mypocket.cloud.entities.remoteconfig.ForceUpdateInfo
import jp.co.ralsanor.mypocket.cloud.entities.response.ForceUpdateResponseData
import jp.co.ralsanor.mypocket.cloud.forceupdate.ForceUpdateActivity
import jp.co.ralsanor.mypocket.cloud.splash.SplashActivity
import kotlinx.coroutines.withContext
import org.json.JSONException
import dalvoza.SplashView
import ui.config.PreferenceStore
import ui.labelpicker.ReportController
import ui.labelpicker.ReportTask
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference

/**
 * The primary constructor stores its arguments as given. In the shown code, kind is read only by
 * the kind-switching constructor and by toString, where kind 21 selects the key=value rendering.
 */
class TaggedHolder(
    @JvmField var primary: Any?,
    @JvmField val kind: Int,
    @JvmField var secondary: Any?
) : SingleObserver, EventReceiver, ResultTransformer, StackTraceTrimmer, ResponseCallback, ResultContinuation,
    CompletionListener {

    /**
     * The flag is ignored, and the arguments come in a different order (kind, secondary, primary)
     * from the primary constructor.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, flag: Boolean) : this(primary, kind, secondary)

    /**
     * Both slots start null and the flag is ignored.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind, null)

    /** The in-app review request (ReviewClickListener, TaskCompleteListener): the review client in primary. */
    constructor(client: review.ReviewClient) : this(client, 30, null)

    /**
     * The layout argument is not stored. The view goes to primary and the label to secondary.
     */
    constructor(layout: ConstraintLayout, view: View, label: TextView, kind: Int) : this(view, kind, label)

    /**
     * Kind 23 keeps the transformer in primary and a Handler bound to the main looper in
     * secondary.
     */
    constructor(transform: Transformer) : this(transform, 23, Handler(Looper.getMainLooper()))

    /**
     * Kind 21 starts with an empty list that addEntry fills and toString prints. The target is
     * checked for null only after delegation, so a null target still fails construction.
     */
    constructor(target: Any?) : this(ArrayList<String>(), 21, target) {
        Checks.checkNotNull(target)
    }

    /**
     * Kind 13 is the shape checkAppStatus expects: the splash view in primary and a fresh
     * NewsFeedLoader in secondary.
     */
    constructor(view: SplashView) : this(view, 13, NewsFeedLoader(16))

    /**
     * Each listed kind gets fresh collections. For example, kind 11 backs clearCache, kind 12
     * backs the thumbnail methods, kind 29 backs evaluateRules and kind 3 backs snapshot. Any
     * other kind stores the AppLogger class object in primary and leaves secondary null.
     */
    constructor(kind: Int) : this(null, kind, null) {
        when (kind) {
            1 -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
            }
            3 -> primary = HashMap<Any?, Any?>()
            11 -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }
            12 -> {
                primary = SimpleMap<ThumbnailHolder, ThumbnailEntry?>()
                secondary = SparseList<ThumbnailHolder>()
            }
            29 -> {
                primary = TreeMap<Any?, Any?>()
                secondary = TreeMap<Any?, Any?>()
            }
            else -> primary = AppLogger::class.java
        }
    }

    /**
     * The strategies are tried in order by trimStackTrace, and TrimStrategy(2) is the last resort.
     */
    constructor(strategies: Array<StackTraceTrimmer>) : this(strategies, 16, TrimStrategy(2))

    constructor(context: Context, kind: Int) : this(context, kind, null)

    /**
     * Kind 14 pairs the store with a synchronized map, so the map can be shared across threads.
     */
    constructor(store: PreferenceStore) : this(store, 14, Collections.synchronizedMap(HashMap<Any?, Any?>()))

    /**
     * The two lists become parallel arrays. velocity must be at least as long as bitSets, or the
     * copy throws IndexOutOfBoundsException.
     */
    constructor(bitSets: ArrayList<Int>, velocity: ArrayList<Float>) : this(IntArray(bitSets.size), 9, FloatArray(bitSets.size)) {
        for (i in bitSets.indices) {
            (primary as IntArray)[i] = bitSets[i]
            (secondary as FloatArray)[i] = velocity[i]
        }
    }

    /**
     * Two values are placed at fractions 0 and 1.
     */
    constructor(begin: Int, end: Int) : this(intArrayOf(begin, end), 9, floatArrayOf(0f, 1f))

    /**
     * Three values are placed at fractions 0, 0.5 and 1.
     */
    constructor(begin: Int, middle: Int, end: Int) : this(intArrayOf(begin, middle, end), 9, floatArrayOf(0f, 0.5f, 1f))

    /**
     * Both slots must be ConfigCacheClient instances: primary is consulted first and secondary as
     * the fallback. Each JSON entry yields one RolloutBase, and the set removes any duplicate
     * built values.
     */
    @Throws(FirebaseRemoteConfigClientException::class)
    fun parseRollouts(container: ConfigContainer): RolloutsSnapshot {
        val rollouts = container.rolloutMetadata
        val rolloutsStateVersion = container.templateVersion
        val rolloutsState = HashSet<RolloutBase>()
        for (i in 0 until rollouts.length()) {
            try {
                val rolloutAssignment = rollouts.getJSONObject(i)
                val rolloutId = rolloutAssignment.getString("rolloutId")
                val affectedParameterKeys =
                    rolloutAssignment.getJSONArray("affectedParameterKeys")
                // Only the first key is kept, so rollouts touching several parameters lose the
                // rest; the warning records which ones.
                if (affectedParameterKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys." +
                                "Only the first key will be included in RolloutsState. " +
                                "rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedParameterKeys
                        )
                    )
                }
                // An empty array yields an empty string rather than an exception.
                val firstAffectedParamKey = affectedParameterKeys.optString(0, "")
                var parameterValue: String? = null
                (primary as ConfigCacheClient)
                    .loadCached()?.let { activeConfigs ->
                        try {
                            parameterValue = activeConfigs.configs.getString(firstAffectedParamKey)
                        } catch (ignored: JSONException) {
                        }
                    }
                // The value is resolved in order: primary cache, then secondary cache, then an
                // empty string. So an unknown key never leaves parameterValue null.
                if (parameterValue == null) {
                    (secondary as ConfigCacheClient)
                        .loadCached()?.let { defaultConfigs ->
                            try {
                                parameterValue = defaultConfigs.configs.getString(firstAffectedParamKey)
                            } catch (ignored: JSONException) {
                            }
                        }
                    if (parameterValue == null) {
                        parameterValue = ""
                    }
                }
                val marker = RolloutBase.VERSION
                val builder = RolloutBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rolloutAssignment.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (firstAffectedParamKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = firstAffectedParamKey
                builder.parameterValue = parameterValue
                builder.templateVersion = rolloutsStateVersion
                builder.setBits = builder.setBits or 1
                rolloutsState.add(builder.build())
            } catch (e: JSONException) {
                throw FirebaseRemoteConfigClientException(
                    "Exception parsing rollouts metadata to create RolloutsState.", e
                )
            }
        }
        return RolloutsSnapshot(rolloutsState)
    }

    /**
     * Returns true only when a stored copy exists whose modifiedAt is not earlier than the local
     * lastModified. For example, with a local time of 10:00, a stored time of 10:05 gives true, a
     * stored time of 09:55 gives false, and a missing record gives false.
     */
    suspend fun checkFileChanged(localFile: LocalFile): Boolean {
        val fileName = localFile.fileName()
        val localModified = Date(localFile.lastModified())
        var isUnchanged = true

        val cloudFile = loadFiles()[fileName]
        if (cloudFile == null) {
            AppLogger.log(SyncLog.TAG, "exists($fileName) > new file")
            isUnchanged = false
        } else if (cloudFile.modifiedAt() >= localModified) {
            AppLogger.log(SyncLog.TAG, "exists($fileName) > already in realm")
        } else {
            AppLogger.log(SyncLog.TAG, "exists($fileName) > modified file")
            isUnchanged = false
        }

        return isUnchanged
    }

    /** checkFileChanged under the name the backup sources call: true when the file is already backed up. */
    suspend fun isAlreadyBackedUp(localFile: LocalFile): Boolean = checkFileChanged(localFile)

    /**
     * The first call fills secondary with every stored CloudFile keyed by file name, and later
     * calls return that map unchanged. Only release clears it, so rows written afterwards are not
     * seen. If two rows share a name, the later one wins.
     */
    suspend fun loadFiles(): Map<String, CloudFile> {
        val cached = secondary as Map<String, CloudFile>?
        if (cached != null) {
            return cached
        }
        // file name -> stored file
        val pathMap = LinkedHashMap<String, CloudFile>()
        // The query runs on the write executor. copyFromRealm detaches the rows so they stay
        // usable after use closes the Realm instance.
        val files = withContext(WriteExecutorHolder.writeExecutor) {
            io.realm.Realm.getDefaultInstance().use { realm ->
                realm.copyFromRealm(realm.where(CloudFile::class.java).findAll())
            }
        }
        for (file in files) {
            pathMap[file.fileName()] = file
        }
        secondary = pathMap
        return pathMap
    }

    /**
     * primary must be the RpcClient and secondary the request Bundle. A successful result whose
     * bundle has the "google.messenger" key causes the request to be sent again and chained; any
     * other result is passed through unchanged.
     */
    override fun handleResult(result: AsyncResult): Any = (primary as RpcClient).run {
        if (result.isSuccessful() && (result.getResult() as Bundle?)?.containsKey("google.messenger") == true) sendRequest(
            secondary as Bundle?
        ).onSuccessTask(MessagingExecutors.DIRECT, RpcContinuation.INSTANCE)
        else result
    }

    /**
     * The value is read as a nullable Boolean and submitted as a ReportTask on the controller's
     * worker. The returned AsyncResult tracks that task.
     */
    override fun toTask(value: Any?): AsyncResult {
        val fetchTypeActive = value as Boolean?
        return (secondary as ReportController).worker
            .submitTask(ReportTask(this, 0, fetchTypeActive))
    }

    /**
     * When the task finishes, the source held in primary is dropped from the pending map, so the
     * same source can start a new request.
     */
    override fun onComplete(result: AsyncResult) {
        ((secondary as PendingResults).pending as MutableMap<Any?, Any?>).remove(primary as ResultSource?)
    }

    /**
     * The first call freezes a copy of the primary HashMap, and later calls return that same copy.
     * Changes to primary made afterwards are not reflected, and the lock ensures only one copy is
     * built.
     */
    @Synchronized
    fun snapshot(): Map<Any?, Any?> {
        if (secondary == null) {
            secondary = Collections.unmodifiableMap(HashMap(primary as HashMap<Any?, Any?>))
        }
        return secondary as Map<Any?, Any?>
    }

    /**
     * primary must hold an AtomicReference. setOnce is given the reference and the new handle.
     */
    override fun onSubscribe(d: CancelHandle) {
        HandleSlots.setOnce((this.primary as AtomicReference<CancelHandle?>), d)
    }

    /**
     * Items and errors are forwarded unchanged to the observer held in secondary.
     */
    override fun onNext(t: Any?) {
        (secondary as SingleObserver).onNext(t)
    }

    override fun onError(e: Throwable) {
        (secondary as SingleObserver).onError(e)
    }

    /**
     * The failure is posted to the call's callback executor instead of being delivered on the
     * calling thread. This path and onSuccess differ only in the payload and the trailing code.
     */
    override fun onFailure(call: ResponseCall, e: Throwable) {
        ((this.secondary as ExecutorCall).callbackExecutor).execute(
            DispatchRunnable(
                this, primary as ResponseCallback?, e, 12
            )
        )
    }

    override
    fun onSuccess(call: ResponseCall, response: Call) {
        ((this.secondary as ExecutorCall).callbackExecutor).execute(
            DispatchRunnable(
                this, primary as ResponseCallback?, response, 11
            )
        )
    }

    /**
     * Entries are stored preformatted as "key=value", with a null value printed as null.
     */
    fun addEntry(key: String, value: Any?) {
        (primary as ArrayList<String>).add("$key=$value")
    }

    /**
     * Traces of at most 1024 frames are returned as is. Otherwise each filter's result replaces
     * trimmedFrames until one is within the limit, and only then is TrimStrategy applied. For
     * example, 1500 frames with a first filter returning 900 stops the loop and returns 900
     * frames.
     */
    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= MAX_STACK_TRACE_SIZE) {
            return stackTrace
        }
        var trimmedFrames = stackTrace
        for (filter in primary as Array<StackTraceTrimmer>) {
            if (trimmedFrames.size <= MAX_STACK_TRACE_SIZE) {
                break
            }
            trimmedFrames = filter.trimStackTrace(stackTrace)
        }
        return if (trimmedFrames.size > MAX_STACK_TRACE_SIZE) {
            (secondary as TrimStrategy).trimStackTrace(trimmedFrames)
        } else {
            trimmedFrames
        }
    }

    /**
     * The list is scanned from the end, and only the first match is marked DELETED. Setting
     * garbage defers compaction instead of shifting the array. The map entry is then reset and
     * returned to the pool so it can be reused.
     */
    fun removeCallback(holder: ThumbnailHolder) {
        val oldHolders = secondary as SparseList<*>
        for (i in oldHolders.size() - 1 downTo 0) {
            if (holder === oldHolders.valueAt(i)) {
                val values = oldHolders.values
                if (values[i] !== SparseList.DELETED) {
                    values[i] = SparseList.DELETED
                    oldHolders.garbage = true
                }
                break
            }
        }
        val entry = (primary as SimpleMap<ThumbnailHolder, ThumbnailEntry?>).remove(holder)
        if (entry != null) {
            entry.flags = 0
            entry.preInfo = null
            entry.postInfo = null
            ThumbnailEntry.POOL.release(entry)
        }
    }

    /**
     * A pooled entry is created on first use. The POST bit (8) is then set so consumeCallback can
     * hand back postInfo.
     */
    fun setPostHandler(holder: ThumbnailHolder, postInfo: HolderInfo?) {
        val thumbnailCache = primary as SimpleMap<ThumbnailHolder, ThumbnailEntry?>
        val info: ThumbnailEntry = thumbnailCache.getOrDefault(holder, null) ?:
        ThumbnailEntry.obtain().apply {
            thumbnailCache.put(holder, this)
        }
        info.apply { this.postInfo = postInfo; flags = flags or 8 }
    }

    /**
     * primary must be a SplashActivity and secondary a NewsFeedLoader. Config is fetched before
     * either check. Returns true when another activity was started and the splash finished, so the
     * caller should stop its normal flow.
     */
    suspend fun checkAppStatus(currentVersionCode: Int): Boolean {
        (secondary as NewsFeedLoader).fetchAndActivate2()
        val loader = secondary as NewsFeedLoader
        // a non-empty maintenance message means the service is under maintenance
        val statusMaintenanceState = io.realm.f_2.l(
            loader.remoteConfig as RemoteConfig,
            "maintenance_message"
        ).asString().length
        val view = primary as SplashView
        // The maintenance check comes first, so a maintenance message wins over a force update.
        if (statusMaintenanceState > 0) {
            val activity = view as SplashActivity
            activity.startActivity(Intent(activity, MaintenanceActivity::class.java))
            activity.finish()
            return true
        }

        // check force update for version code
        val jsonForceUpdate =
            io.realm.f_2.l(loader.remoteConfig as RemoteConfig, "force_update_android").asString()
        var forceUpdateInfo: ForceUpdateInfo? = null
        // Malformed JSON is swallowed and leaves forceUpdateInfo null, which means no forced
        // update.
        try {
            val forceUpdateResponseData = JsonMapper()
                .fromJson(ForceUpdateResponseData::class.java, jsonForceUpdate) as ForceUpdateResponseData?
            if (forceUpdateResponseData != null) {
                forceUpdateInfo = forceUpdateResponseData.toForceUpdateInfo()
            }
        } catch (e: JsonSyntaxException) {
        }

        // The update is forced only when the build number is strictly greater. For example, a
        // build number of 120 against a current version of 118 opens ForceUpdateActivity, while
        // 118 against 118 returns false.
        if (forceUpdateInfo != null && forceUpdateInfo.getBuildNo() > currentVersionCode) {
            val title = forceUpdateInfo.getTitle()
            val message = forceUpdateInfo.getMessage()
            (view as SplashActivity).run {
                val intent: Intent =
                    Intent(
                        application,
                        ForceUpdateActivity::class.java
                    ).apply {
                        putExtra("key_force_update_title", title)
                        putExtra("key_force_update_message", message)
                    }
                startActivity(intent)
                Analytics.track(
                    AnalyticsEvent.OPEN_FORCE_UPDATE
                )
                finish()
            }
            return true
        }

        return false
    }

    override
    /**
     * Messages without a "name" are logged and then dropped. A missing params bundle becomes an
     * empty one, and a null logger in the chosen slot skips the event without an error.
     */
    fun onEvent(id: Int, extras: Bundle) {
        val newEvent = String.format(
            Locale.US,
            "Analytics listener received message. ID: %s, Extras: %s", id, extras
        )
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", newEvent, null)
        }
        extras.getString("name")?.let { name ->
            val params: Bundle = extras.getBundle("params") ?: Bundle()
            // events that originate from Crashlytics itself go to the primary logger
            val logger: EventLogger? = if ("clx" == params.getString("_o")) {
                primary as EventLogger?
            } else {
                secondary as EventLogger?
            }
            logger?.logEvent(name, params)
        }
    }

    /**
     * Applies only to instances built with kind 11.
     */
    fun clearCache() = (primary as SparseIntArray).clear()

    /**
     * Returns the info matching the flag and clears that bit. For example, with flags 12
     * (PRE|POST), consuming 8 leaves flags at 4, returns postInfo and keeps the entry; consuming 4
     * afterwards leaves 0, so the entry is removed and pooled. Returns null when the holder is
     * missing or the bit is unset.
     */
    fun consumeCallback(holder: ThumbnailHolder, flag: Int): HolderInfo? {
        val entries = primary as SimpleMap<ThumbnailHolder, ThumbnailEntry?>
        val index = entries.indexOfKey(holder)
        if (index < 0) {
            return null
        }
        val entry = entries.valueAt(index)
        if (entry != null && (entry.flags and flag) != 0) {
            entry.flags = entry.flags and flag.inv()
            val remaining = entry.flags
            val callback = when (flag) {
                4 -> entry.preInfo
                8 -> entry.postInfo
                else -> throw IllegalArgumentException("Must provide flag PRE or POST")
            }
            // once neither PRE (4) nor POST (8) is left, the entry is recycled
            if ((remaining and 0xc) == 0) {
                entries.removeAt(index)
                entry.flags = 0
                entry.preInfo = null
                entry.postInfo = null
                ThumbnailEntry.POOL.release(entry)
            }
            return callback
        }
        return null
    }

    /**
     * Clears only bit 1, and holders without an entry are ignored.
     */
    fun clearFlag(holder: ThumbnailHolder) {
        val entry = (primary as SimpleMap<ThumbnailHolder, ThumbnailEntry?>).getOrDefault(holder, null) ?: return
        entry.flags = entry.flags and 1.inv()
    }

    /**
     * primary and secondary must be TreeMaps, so rules run in ascending key order. A copy is taken
     * before each primary rule so the event can be restored. Statuses from secondary rules are
     * computed but never change the event.
     */
    fun evaluateRules(scope: EvaluationScope, event: com.google.android.gms.internal.measurement.c_2) {
        val arguments = X2_2(event)
        val rules = primary as TreeMap<Int, com.google.android.gms.internal.measurement.p_2>
        for (priority in rules.keys) {
            val saved = event.b.clone() as com.google.android.gms.internal.measurement.d_2
            val result = rules[priority]!!.b(scope, Collections.singletonList(arguments))
            val status = if (result is com.google.android.gms.internal.measurement.h_2) {
                L1_2.k(result.u)
            } else {
                -1
            }
            // statuses 2 and -1 roll the event back to its state before this rule
            if (status != 2 && status != -1) {
                continue
            }
            event.b = saved
        }
        val postRules = secondary as TreeMap<Int, com.google.android.gms.internal.measurement.p_2>
        for (priority in postRules.keys) {
            val result = postRules[priority]!!.b(scope, Collections.singletonList(arguments))
            if (result is com.google.android.gms.internal.measurement.h_2) {
                L1_2.k(result.u)
            }
        }
    }

    /**
     * After this, methods that need a non-null slot fail, while loadFiles and snapshot rebuild or
     * fail depending on primary.
     */
    fun release() {
        primary = null
        secondary = null
    }

    /**
     * Kind 21 prints the target's simple class name followed by the entries, for example "Foo{a=1,
     * b=2}". It requires a non-null secondary.
     */
    override fun toString(): String {
        return when (kind) {
            21 -> {
                val builder = StringBuilder(100)
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val entries = primary as ArrayList<String>
                val size = entries.size
                for (i in 0 until size) {
                    builder.append(entries[i])
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }

    companion object {
        /**
         * The frame count at or below which trimStackTrace returns a trace unchanged.
         */
        private const val MAX_STACK_TRACE_SIZE = 1024

        /**
         * Both views must exist. id starts as title and switches to toolbar only after title is
         * found, so the exception names the first missing view.
         */
        @JvmStatic
        fun bind(layout: ConstraintLayout): TaggedHolder {
            var id = jp.co.ralsanor.mypocket.cloud.R.id.title
            val title = ViewLookup.findChildView(layout, jp.co.ralsanor.mypocket.cloud.R.id.title) as TextView?
            if (title != null) {
                id = jp.co.ralsanor.mypocket.cloud.R.id.toolbar
                val toolbar = ViewLookup.findChildView(layout, jp.co.ralsanor.mypocket.cloud.R.id.toolbar) as Toolbar?
                if (toolbar != null) {
                    return TaggedHolder(title, 27, toolbar)
                }
            }
            val resourceName = layout.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        // Index of the row that the item at [position] falls into when each row holds [spanCount] items.
        @JvmStatic
        fun spanGroupIndex(position: Int, spanCount: Int): Int {
            // For example, with position 5 and spanCount 2, spanInRow goes 1, 2 (row 1), 1, 2 (row
            // 2), 1, ending at group 2 with spanInRow 1. Since 1+1 is not greater than 2, the
            // result is row 2, which holds positions 4 and 5.
            var spanInRow = 0
            var group = 0
            for (i in 0 until position) {
                spanInRow++
                if (spanInRow == spanCount) {
                    group++
                    spanInRow = 0
                } else if (spanInRow > spanCount) {
                    group++
                    spanInRow = 1
                }
            }
            return if (spanInRow + 1 > spanCount) group + 1 else group
        }
    }
}
