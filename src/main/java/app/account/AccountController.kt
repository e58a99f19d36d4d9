/*
 * Bundles many unrelated roles into one class: the integer kind, set by the chosen constructor,
 * decides what the untyped slots first and second hold. Most methods cast those slots to the types
 * their role expects, so a method called on an instance built for another role fails with a
 * ClassCastException. The roles include account-settings updates and input checks run as
 * coroutines, a token cache, a backup hash check, a transport backend lookup, a RecyclerView
 * full-span position table, media load-event forwarding, observer and HTTP callback relays, and a
 * JSON body converter. Most network calls run on Dispatchers.IO and report failure as null or a
 * default result instead of throwing.
 */
@file:Suppress("UNCHECKED_CAST")

package app.account

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.os.BaseBundle
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.util.TypedValue
import android.util.Xml
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import apiclient.ApiCall
import apiclient.ApiCallback
import apiclient.ApiResponse
import apiclient.BodyConverter
import apiclient.Errors
import bindings.ViewFinder
import callbacktasks.CallbackTask
import cancelables.CancelableSlots
import checks.Conditions
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.C_2
import com.google.android.gms.internal.measurement.H_2
import com.google.android.gms.internal.measurement.K0_2
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.r
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.play_billing.E_2
import com.google.gson.JsonIOException
import conditions.KeepCondition
import constraints.ConstraintEntry
import constraints.ConstraintGroup
import constraints.CustomAttributes
import crashfiles.FileStore
import datasource.DataSource
import datasource.DataSourceFactory
import defaults.DefaultKeepCondition
import disposables.Cancelable
import drm.DrmEventListener
import fatal.FatalErrors
import files.LocalFile
import flows.ValueCollector
import flows.ValueFlow
import fonts.FontCallback
import fonts.FontResult
import handlers.SystemHandler
import http.BodyReader
import http.CallFactory
import http.HttpClient
import http.HttpResponse
import http.ResponseBody
import http.ResponseCallback
import httpcall.ActiveCall
import insets.EdgeInsets
import io.reactivex.exceptions.CompositeException
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import jp.co.ralsanor.mypocket.cloud.entities.response.ErrorResponseData
import jp.co.ralsanor.mypocket.cloud.entities.response.FileHashCheckResponseData
import jp.co.ralsanor.mypocket.cloud.entities.response.GetApplyInfoResponseData
import jp.co.ralsanor.mypocket.cloud.entities.response.TokenResponseData
import jp.co.ralsanor.mypocket.cloud.entities.response.UserInfoPutResponseData
import json.JsonMapper
import json.JsonMapperBuilder
import json.ValueAdapter
import jsonstream.JsonTokenReader
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.DebugLog
import mapping.FlowMapper
import mapping.MappingCollector
import mediasource.LoadInfo
import mediasource.MediaData
import mediasource.MediaEventListener
import mediasource.PeriodId
import okdatasource.CallDataSource
import operators.ErrorPeekSingle
import org.xmlpull.v1.XmlPullParserException
import playlist.FormatEventTask
import playlist.LoadErrorTask
import playlist.LoadEventTask
import playlist.PlaylistSource
import playlist.SourceHolder
import predraw.PreDrawGate
import reactive.CompletionObserver
import reactive.MaybeValueObserver
import reactive.ValueObserver
import recycler.FullSpanItem
import requests.ApiClient
import requests.ApiService
import securestore.SecureStore
import securestore.StoreContext
import statustasks.StatusTask
import tasks.TaskSource
import usersettings.ResponseHandlers
import usersettings.UserSettingsView
import userstore.UserAccount
import app.auth.ResponseDeserializer as ErrorResponseDeserializer
import app.auth.ResultCode as InputCheckResult
import app.auth.ApiStatus as RequestResult
import validation.ResponseAnalyzer

// Multi-purpose holder: [kind] selects which role an instance plays and how [first]/[second] are used.
class AccountController : CompletionObserver, DataSourceFactory, MaybeValueObserver, MediaEventListener,
    DrmEventListener, ValueObserver, ValueFlow, ResponseCallback, BodyConverter, C_2 {

    /**
     * Fixed at construction. Several overridden callbacks branch on it, such as 3 and 5 in the
     * observer methods and 16 in toString. Each role assumes the slot types that its constructor
     * stored.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped slot whose contents depend on the role: an IntArray position table, a cached token,
     * a Context, an observer, SharedPreferences and so on. Methods cast it without checking kind,
     * so each method must only be called on its matching role.
     */
    @JvmField
    var first: Any? = null

    /**
     * Companion slot to first. Depending on the role it holds a cache (backend map, token expiry),
     * a helper (DebugLog, ApiService, Handler) or a downstream target. Several methods treat null
     * here as not yet loaded or empty.
     */
    @JvmField
    var second: Any? = null

    /**
     * The flag is ignored and the values are stored crossed: the parameter named first goes into
     * second, and the parameter named second goes into first.
     */
    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        this.first = second
        this.second = first
    }

    /**
     * Leaves both slots null. Roles that fill their slots lazily start from this state, such as
     * the position table allocated by ensureCapacity or the token cache in fetchToken.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores both values in the given order; bindToolbar uses this constructor with kind 26 for a
     * title and a toolbar.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kinds 20 and 27 get their own setup. Any other kind receives an ApiClient and the DebugLog,
     * which is the pair that existsOnServer casts its slots to.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> {
                // Both maps are synchronized weak-key maps. notifyFailure copies each one under
                // its own lock, and entries drop out once their keys are no longer referenced
                // elsewhere.
                first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            27 -> {
                // The DataOutputStream in second writes into the same buffer kept in first, so
                // bytes written through second can be read back from first.
                val stream = ByteArrayOutputStream(512)
                first = stream
                second = DataOutputStream(stream)
            }
            else -> {
                val client = ApiClient(14)
                val log = DebugLog
                first = client
                second = log
            }
        }
    }

    /**
     * Kind 7 keeps the Context for getBackend, with second null meaning the backend map has not
     * been loaded yet. Every other kind gets SharedPreferences from E_2.l plus the DebugLog, the
     * pair that isIntervalElapsed reads.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                second = null
                first = context
            }
            else -> {
                val preferences: SharedPreferences = E_2.l(context)
                val log = DebugLog
                first = preferences
                second = log
            }
        }
    }

    /**
     * Builds the settings-screen role (kind 12). The view receives results from the update
     * methods, and submit also casts it to LifecycleOwner, so the view must be one.
     */
    constructor(view: UserSettingsView) {
        kind = 12
        val api = ApiService(15)
        first = view
        second = api
    }

    /**
     * Keeps the title in first and the list in second; the layout argument is not stored.
     */
    constructor(layout: ConstraintLayout, title: TextView, list: RecyclerView) {
        kind = 22
        first = title
        second = list
    }

    /**
     * Keeps the root and the value view; the label argument is not stored.
     */
    constructor(root: ConstraintLayout, label: TextView, value: TextView) {
        kind = 23
        first = root
        second = value
    }

    /**
     * setAt fills the five empty slots in first one at a time. second is the value that
     * resolveToolValue returns when a slot is still null.
     */
    constructor(value: Any?) {
        kind = 9
        first = Arrays.asList<Any?>(null, null, null, null, null)
        second = value
    }

    /**
     * Keeps only the scroll root and the spinner; the buttons are accepted but not stored.
     */
    constructor(
        root: NestedScrollView, button1: Button, button2: Button, button3: Button, button4: Button,
        button5: Button, button6: Button, button7: Button, button8: Button, button9: Button,
        button10: Button, button11: Button, button12: Button, spinner: Spinner
    ) {
        kind = 25
        first = root
        second = spinner
    }

    /**
     * The client is stored in second and later cast to CallFactory by createDataSource, which
     * pairs it with the RequestHeaders created here.
     */
    constructor(client: HttpClient) {
        kind = 4
        second = client
        first = RequestHeaders(3)
    }

    /**
     * Pairs the activity with a default keep condition, which setupPreDraw later replaces.
     */
    constructor(activity: Activity) {
        kind = 14
        this.first = activity
        this.second = DefaultKeepCondition(12)
    }

    // Creates the marker file named by [first] inside the crash file store.
    fun createMarkerFile() {
        // A failed creation is only logged, so callers cannot tell whether the marker exists.
        // createNewFile also returns false without an error when the file is already there.
        val markerName = first as String
        try {
            val store = second as FileStore
            File(store.rootDir as File, markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $markerName", e)
        }
    }

    /**
     * Grows the position table until index is valid and fills every new slot with -1, meaning no
     * entry. Example: a first call with index 3 allocates max(3, 10) + 1 = 11 slots. A later call
     * with index 30 on those 11 slots doubles 11 to 22 and then 44, copies the 11 old values and
     * marks slots 11..43 as -1.
     */
    fun ensureCapacity(index: Int) {
        val firstVal = first as IntArray?
        if (firstVal == null) {
            first = IntArray(maxOf(index, 10) + 1).also { Arrays.fill(it, -1) }
        } else if (index >= firstVal.size) {
            var sizeSize = firstVal.size
            while (sizeSize <= index) sizeSize *= 2
            val newArr = IntArray(sizeSize)
            System.arraycopy(firstVal, 0, newArr, 0, firstVal.size)
            first = newArr
            // Only the new tail is filled, so the copied entries survive.
            Arrays.fill(newArr, firstVal.size, newArr.size, -1)
        }
    }

    /**
     * Sets every table slot to -1 while keeping the array's size, and drops the full-span list
     * held in second.
     */
    fun reset() {
        val firstVal = first as IntArray?
        if (firstVal != null) Arrays.fill(firstVal, -1)
        second = null
    }

    // Returns true when the file's MD5 hash is already known to the server.
    suspend fun existsOnServer(file: LocalFile): Boolean {
        // Hashes the whole file with MD5 into lowercase hex, two characters per byte, so a hash is
        // 32 characters long. If the stream is null or hashing fails, the hash is null and the
        // method answers false without calling the server.
        val hash: String? = try {
            val stream = file.openStream()
            if (stream != null) stream.use {
                val builder = StringBuilder()
                val buffer = ByteArray(1024)
                val digest = MessageDigest.getInstance("MD5")
                var read: Int
                do {
                    // read returns -1 only at end of stream. A zero-length read is skipped but
                    // keeps the loop going.
                    read = stream.read(buffer)
                    if (read > 0) {
                        digest.update(buffer, 0, read)
                    }
                } while (read != -1)
                val bytes = digest.digest()
                for (b in bytes) {
                    builder.append(String.format("%02x", b))
                }
                stream.close()
                builder.toString()
            } else {
                null
            }
        } catch (e: NoSuchAlgorithmException) {
            null
        } catch (e: IOException) {
            null
        }
        if (hash == null) {
            return false
        }
        val response: ApiResponse? = try {
            // Any exception from the request, not just an I/O error, is logged through the
            // DebugLog in second and treated as not found.
            withContext(Dispatchers.IO) { (first as ApiClient).checkFileHash(hash, file) }
        } catch (e: Exception) {
            (second as DebugLog).debug("existsOnServer() > $e")
            null
        }
        if (response == null) {
            return false
        }
        // Only a successful HTTP status counts. The answer is then true whenever the body's result
        // is anything other than "0", including when the body or its result is null.
        if (response.raw.isSuccessful) {
            val body = response.body as FileHashCheckResponseData?
            return body?.result != "0"
        }
        return false
    }

    // Looks up and instantiates the transport backend registered for [name].
    fun getBackend(name: String): CctBackendFactory? {
        // second doubles as the cache. Null means the service metadata has not been read yet. Once
        // a map has been stored, even an empty one, later calls skip the PackageManager lookup.
        if (second as Map<*, *>? == null) {
            val context = first as Context
            val bundle: BaseBundle? = try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    // The metaData bundle of this package's TransportBackendDiscovery service
                    // entry is what lists the backends.
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }
            val backends: Map<String, String>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                // A key of the form backend:<class> may list several comma-separated names, and
                // every non-blank trimmed name maps to the class name after the 8-character
                // prefix. Example: key backend:Foo with value " a, ,b" maps both a and b to Foo,
                // and the blank part is skipped. A name listed under two keys keeps whichever key
                // the bundle iterates last.
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val trimmed = part.trim()
                            if (trimmed.isNotEmpty()) {
                                found[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            second = backends
        }
        // Unknown names return null. A known name is loaded reflectively and needs a no-argument
        // constructor; the caught reflection failures are logged and also give null.
        val className = (second as Map<*, *>)[name] as String? ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * The tool type of the first pointer is used as an index into the five-slot list made by the
     * kind 9 constructor. When setAt never filled that slot, second is returned instead.
     */
    fun resolveToolValue(event: MotionEvent): Any? {
        val type = event.getToolType(0)
        return (first as List<*>)[type] ?: second
    }

    // Returns the cached token while it is valid, otherwise requests a new one (valid for 20 minutes).
    suspend fun fetchToken(api: ApiService): String? {
        // Token and expiry are cached together in first and second. The cache is used only when
        // both are set and the expiry is still strictly in the future.
        val cachedToken = first as String?
        val expiry = second as Date?
        if (cachedToken != null && expiry != null && expiry.after(Date())) {
            return cachedToken
        }
        val response: ApiResponse? = try {
            // Only IOException is caught. A failed request, a non-success status or an empty body
            // all return null and leave the old cache untouched.
            withContext(Dispatchers.IO) { api.requestToken() }
        } catch (e: IOException) {
            null
        }
        if (response == null) {
            return null
        }
        if (response.raw.isSuccessful) {
            val body = response.body as TokenResponseData?
            if (body != null) {
                // 1,200,000 ms is 20 × 60 × 1000. The window is measured from when the response is
                // handled, not from when the request was sent.
                second = Date(System.currentTimeMillis() + 1200000L)
                first = body.token
                return body.token
            }
        }
        return null
    }

    // Maps a child period id to the playlist's window index and period id; null when the child period is unknown.
    fun toPair(index: Int, key: PeriodId?): Pair<Int, PeriodId?>? {
        // Matches only by sequence number against the holder's known period ids; a match wraps the
        // key's period uid in a pair with the holder's uid. A null key skips the search and stays
        // null. The index is shifted by the holder's window offset, so index 2 with offset 5 gives
        // 7.
        val holder = first as SourceHolder
        var childId: PeriodId? = null
        if (key != null) {
            for (i in 0 until holder.periodIds.size) {
                if ((holder.periodIds[i] as PeriodId).sequenceNumber == key.sequenceNumber) {
                    childId = key.withPeriodUid(Pair.create(holder.uid, key.periodUid))
                    break
                }
            }
            if (childId == null) {
                return null
            }
        }
        return Pair.create(index + holder.windowOffset, childId)
    }

    /**
     * Each resolveAttribute call overwrites the shared TypedValue, so only the last lookup's data
     * remains when setTheme receives it. setTheme then resolves its own attribute into the same
     * object.
     */
    fun applyThemeAttributes() {
        val typedValue = TypedValue()
        val theme = (first as Activity).theme
        theme.resolveAttribute(jp.co.ralsanor.mypocket.cloud.R.attr.windowSplashScreenBackground, typedValue, true)
        if (theme.resolveAttribute(jp.co.ralsanor.mypocket.cloud.R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(jp.co.ralsanor.mypocket.cloud.R.attr.splashScreenIconSize, typedValue, true)
        setTheme(theme, typedValue)
    }

    // Clears the lookup from [position] to the next full-span item and returns the end of the cleared range.
    fun invalidateAfter(position: Int): Int {
        // The table maps adapter positions to spans, with -1 meaning unknown. A missing table, or
        // a position at or past its end, returns -1 and changes nothing.
        val data = first as IntArray? ?: return -1
        if (position >= data.size) {
            return -1
        }
        val items = second as MutableList<FullSpanItem>?
        var endPosition = -1
        if (items != null) {
            // An item exactly at position is dropped first, so the scan below finds the next
            // full-span item after it.
            var exact: FullSpanItem? = null
            for (i in items.size - 1 downTo 0) {
                val item = items[i]
                if (item.position == position) {
                    exact = item
                    break
                }
            }
            if (exact != null) {
                items.remove(exact)
            }
            val size = items.size
            var nextIndex = -1
            // The first item in list order whose position is at or after position ends the cleared
            // range, and that item is removed too.
            for (i in 0 until size) {
                if (items[i].position >= position) {
                    nextIndex = i
                    break
                }
            }
            if (nextIndex != -1) {
                val item = items[nextIndex]
                items.removeAt(nextIndex)
                endPosition = item.position
            }
        }
        // Without such an item, the rest of the table is cleared and the table size is returned.
        if (endPosition == -1) {
            val array = first as IntArray
            Arrays.fill(array, position, array.size, -1)
            return (first as IntArray).size
        }
        // Example: table size 20, position 5, items at 3, 8 and 12. No item sits at 5, so the item
        // at 8 is removed and end becomes min(9, 20) = 9. Slots 5..8 become -1 and 9 is returned.
        endPosition++
        val end = Math.min(endPosition, (first as IntArray).size)
        Arrays.fill(first as IntArray, position, end, -1)
        return end
    }

    /**
     * Shifts the table for itemCount inserted positions. Entries from positionStart move up by
     * itemCount, the gap becomes -1, and full-span items at or after positionStart move by the
     * same amount. Example: start 4 with count 3 copies slots 4.. to 7.., clears 4..6 and turns an
     * item at 4 into 7. A start at or beyond the table size is ignored.
     */
    fun offsetForAddition(positionStart: Int, itemCount: Int) {
        val data = first as IntArray?
        if (data != null && positionStart < data.size) {
            val end = positionStart + itemCount
            // Growing the table to end first keeps the copy length, size - start - count,
            // positive.
            ensureCapacity(end)
            val grown = first as IntArray
            // Values that would shift past the end of the array are dropped.
            System.arraycopy(grown, positionStart, grown, end, grown.size - positionStart - itemCount)
            Arrays.fill(first as IntArray, positionStart, end, -1)
            val items = second as MutableList<FullSpanItem>?
            if (items != null) {
                for (i in items.size - 1 downTo 0) {
                    val item = items[i]
                    val itemPosition = item.position
                    if (itemPosition >= positionStart) {
                        item.position = itemPosition + itemCount
                    }
                }
            }
        }
    }

    /**
     * Removes itemCount positions. Later entries slide down by itemCount and the vacated tail
     * becomes -1. Full-span items inside the removed range are deleted and later ones shift down.
     * Example: a table of 20 with start 4 and count 3 copies slots 7..19 to 4..16, clears 17..19,
     * removes items at 4..6 and turns an item at 9 into 6.
     */
    fun offsetForRemoval(positionStart: Int, itemCount: Int) {
        val data = first as IntArray?
        if (data != null && positionStart < data.size) {
            val end = positionStart + itemCount
            ensureCapacity(end)
            val grown = first as IntArray
            System.arraycopy(grown, end, grown, positionStart, grown.size - positionStart - itemCount)
            val array = first as IntArray
            Arrays.fill(array, array.size - itemCount, array.size, -1)
            val items = second as MutableList<FullSpanItem>?
            if (items != null) {
                // Iterating backwards keeps the remaining indexes valid while removeAt deletes
                // items.
                for (i in items.size - 1 downTo 0) {
                    val item = items[i]
                    val itemPosition = item.position
                    if (itemPosition >= positionStart) {
                        if (itemPosition < end) {
                            items.removeAt(i)
                        } else {
                            item.position = itemPosition - itemCount
                        }
                    }
                }
            }
        }
    }

    /**
     * Delivers on the Handler in second rather than on the caller's thread. Status 0 posts the
     * typeface to the callback; any other status posts that status instead.
     */
    fun deliverResult(result: FontResult) {
        val status = result.status
        val handler = second as Handler
        val callback = first as FontCallback
        if (status == 0) {
            handler.post(CallbackTask(callback, 6, result.typeface))
        } else {
            handler.post(StatusTask(status, 1, callback))
        }
    }

    // Reads one constraint set from XML and stores it under its id in the SparseArray held in [second].
    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        // Only the first attribute named id is used: once it has been handled, the whole set is
        // read and the loop breaks. A tag without an id attribute stores nothing.
        val group = ConstraintGroup()
        val attributeCount = parser.attributeCount
        var i = 0
        while (i < attributeCount) {
            val attributeName = parser.getAttributeName(i)
            val attributeValue = parser.getAttributeValue(i)
            if (attributeName == null || attributeValue == null || "id" != attributeName) {
                i++
                continue
            }
            var identifier: Int
            // A reference such as @+id/name is resolved by the part after the slash. A value
            // without a slash, such as @12, falls back to the number after its first character.
            if (attributeValue.contains("/")) {
                val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                identifier = context.resources.getIdentifier(name, "id", context.packageName)
            } else {
                identifier = -1
            }
            if (identifier == -1) {
                if (attributeValue.length > 1) {
                    identifier = Integer.parseInt(attributeValue.substring(1))
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id")
                }
            }
            try {
                var eventType = parser.eventType
                var entry: ConstraintEntry? = null
                // Reads events until the document ends (END_DOCUMENT is 1 in XmlPullParser) or
                // until the closing constraintset tag. Start tags (2) open an entry or load into
                // the current one. End tags (3) of constraint, constraintoverride or guideline
                // store the current entry under its view id and clear it.
                parsing@ while (eventType != 1) {
                    if (eventType != 0) {
                        if (eventType != 2) {
                            if (eventType == 3) {
                                // End-tag names are compared in lowercase, while the start tags
                                // below are matched case-sensitively.
                                val tag = when (parser.name.lowercase(Locale.ROOT)) {
                                    "guideline" -> 3
                                    "constraint" -> 1
                                    "constraintoverride" -> 2
                                    "constraintset" -> 0
                                    else -> -1
                                }
                                if (tag == 0) {
                                    break@parsing
                                }
                                if (tag == 1 || tag == 2 || tag == 3) {
                                    group.constraints.put(entry!!.viewId, entry)
                                    entry = null
                                }
                            }
                        } else {
                            // Constraint, ConstraintOverride, Guideline and Barrier start a new
                            // entry: the override passes true, and Guideline and Barrier mark the
                            // layout. The other known tags load into the current entry and throw
                            // with the parser line number when there is none.
                            val tag = when (parser.name) {
                                "Layout" -> 6
                                "Motion" -> 7
                                "ConstraintOverride" -> 1
                                "PropertySet" -> 4
                                "Transform" -> 5
                                "Guideline" -> 2
                                "CustomMethod" -> 9
                                "Barrier" -> 3
                                "CustomAttribute" -> 8
                                "Constraint" -> 0
                                else -> -1
                            }
                            when (tag) {
                                0 -> entry = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                1 -> entry = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), true)
                                2 -> {
                                    entry = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                    entry.layout.isGuideline = true
                                }
                                3 -> {
                                    entry = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                    entry.layout.helperType = 1
                                }
                                4 -> {
                                    if (entry == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    entry.propertySet.load(context, Xml.asAttributeSet(parser))
                                }
                                5 -> {
                                    if (entry == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    entry.transform.load(context, Xml.asAttributeSet(parser))
                                }
                                6 -> {
                                    if (entry == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    entry.layout.load(context, Xml.asAttributeSet(parser))
                                }
                                7 -> {
                                    if (entry == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    entry.motion.load(context, Xml.asAttributeSet(parser))
                                }
                                8, 9 -> {
                                    if (entry == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    CustomAttributes.parse(context, parser, entry.customAttributes)
                                }
                                else -> {}
                            }
                        }
                    } else {
                        parser.name
                    }
                    eventType = parser.next()
                }
            } catch (e: XmlPullParserException) {
                // Parser and I/O errors are only printed, and the group gathered so far is still
                // stored under the id.
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            (second as SparseArray<Any?>).put(identifier, group)
            break
        }
    }

    /**
     * Each of the five slots is meant to be written once. The index is checked to lie in 0..4, and
     * the slot to still be null, before the write.
     */
    fun setAt(index: Int, value: Any?) {
        Conditions.checkArgument(index >= 0 && index <= 4)
        val list = first as MutableList<Any?>
        Conditions.checkState(null, list[index] == null)
        list[index] = value
    }

    /**
     * Stores the keep condition before the listener is registered on the content view, replacing
     * the default set by the activity constructor. The listener receives this instance.
     */
    fun setupPreDraw(keepListener: KeepCondition) {
        second = keepListener
        val content = (first as Activity).findViewById<View>(android.R.id.content)
        val observer = content.viewTreeObserver
        observer.addOnPreDrawListener(PreDrawGate(this, content, 0))
    }

    /**
     * Applies postSplashScreenTheme only when the attribute resolves to a non-zero resource id;
     * otherwise the activity keeps its current theme.
     */
    fun setTheme(theme: Resources.Theme, typedValue: TypedValue) {
        if (theme.resolveAttribute(jp.co.ralsanor.mypocket.cloud.R.attr.postSplashScreenTheme, typedValue, true)) {
            val resourceId = typedValue.resourceId
            if (resourceId != 0) {
                (first as Activity).setTheme(resourceId)
            }
        }
    }

    fun notifyFailure(useCheck: Boolean, status: Status) {
        // Each map is copied while holding its own lock, so the loops below run on snapshots and
        // do not race with writers.
        val pending = synchronized(first as Map<*, *>) {
            HashMap<Any?, Any?>(first as Map<*, *>)
        }
        val tasks = synchronized(second as Map<*, *>) {
            HashMap<Any?, Any?>(second as Map<*, *>)
        }
        for ((key, value) in pending) {
            if (useCheck || value as Boolean) {
                K0_2.o(key)
                throw NullPointerException()
            }
        }
        // Each task key whose flag is true, or every task when useCheck is set, is failed with an
        // ApiException that carries status.
        for ((key, value) in tasks) {
            if (!useCheck && !(value as Boolean)) {
                continue
            }
            (key as TaskSource).setError(ApiException(status))
        }
    }

    // Dispatches a function call to its registered handler, or to the fallback handler in [second].
    fun evaluate(scope: ScriptScope, value: o_2): o_2 {
        // Only r values are dispatched. The handler registered under value.u receives the name,
        // the scope and value.v, and the t_2 in second handles unregistered names. Any other value
        // is returned as it is.
        L1_2.i(scope)
        if (value is r) {
            val args = value.v
            val handlers = first as HashMap<*, *>
            val name = value.u
            return (if (handlers.containsKey(name)) handlers[name] as t_2 else second as t_2).b(name, scope, args)
        }
        return value
    }

    /**
     * Maps each command's toString to this handler in the table held in first. A name registered
     * again is taken over by the later handler.
     */
    fun register(handler: t_2) {
        for (command in handler.a as ArrayList<H_2>) {
            val name = command.toString()
            (first as HashMap<String, Any?>).put(name, handler)
        }
    }

    /**
     * Kind 3 forwards to the completion observer in second; every other kind treats first as a
     * MaybeValueObserver.
     */
    override fun onComplete() {
        when (kind) {
            3 -> (second as CompletionObserver).onComplete()
            else -> (first as MaybeValueObserver).onComplete()
        }
    }

    /**
     * Kind 3 passes the disposable to CancelableSlots.replace on the reference in first. Kind 5
     * passes it to CancelableSlots.setOnce on the reference in second. Other kinds hand it to the
     * ValueObserver in first.
     */
    override fun onSubscribe(disposable: Cancelable) {
        when (kind) {
            3 -> CancelableSlots.replace(first as AtomicReference<Cancelable?>, disposable)
            5 -> CancelableSlots.setOnce(second as AtomicReference<Cancelable?>, disposable)
            else -> (first as ValueObserver).onSubscribe(disposable)
        }
    }

    /**
     * Kind 5 forwards to the MaybeValueObserver in first; every other kind forwards to the
     * ValueObserver in first.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            5 -> (first as MaybeValueObserver).onSuccess(value)
            else -> (first as ValueObserver).onSuccess(value)
        }
    }

    /**
     * Translates the child window and period through toPair and drops events for periods the
     * holder does not know. The rest are posted on the playlist's event handler, so listeners run
     * on that handler's thread rather than the loader's.
     */
    override fun onLoadError(
        windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, mediaData: MediaData,
        error: IOException, wasCanceled: Boolean
    ) {
        val pair = toPair(windowIndex, periodId)
        if (pair != null) {
            val handler = (second as PlaylistSource).eventHandler as SystemHandler
            handler.post(LoadErrorTask(this, pair, loadInfo, mediaData, error, wasCanceled, 0))
        }
    }

    /**
     * Each call builds a new CallDataSource from the call factory in second and the one
     * RequestHeaders instance in first.
     */
    override fun createDataSource(): DataSource {
        val headers = first as RequestHeaders
        val callFactory = second as CallFactory
        return CallDataSource(callFactory, headers)
    }

    /**
     * Wraps the downstream collector so each value passes through the FlowMapper in second, then
     * collects the upstream flow in first through that wrapper.
     */
    override suspend fun collect(collector: ValueCollector) {
        val mapped = MappingCollector(collector, second as FlowMapper, 0)
        (first as ValueFlow).collect(mapped)
    }

    /**
     * Binds the value to the name in second inside the scope in first and returns that same scope,
     * so repeated calls keep writing into one scope.
     */
    override fun h(value: o_2): ScriptScope {
        val name = second as String
        val scope = first as ScriptScope
        scope.assign(name, value)
        return scope
    }

    /**
     * Parsing runs before any callback. A parse failure goes to onFailure and returns, so
     * onResponse only ever receives a parsed response. Exceptions thrown by either callback are
     * first handed to Errors.throwIfFatal and are otherwise only printed.
     */
    override fun onResponse(call: ActiveCall, response: HttpResponse) {
        val callback = first as ApiCallback
        val apiCall = second as ApiCall
        val parsed: ApiResponse
        try {
            parsed = apiCall.parseResponse(response)
        } catch (e: Throwable) {
            Errors.throwIfFatal(e)
            try {
                callback.onFailure(apiCall, e)
            } catch (e1: Throwable) {
                Errors.throwIfFatal(e1)
                e1.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(apiCall, parsed)
        } catch (e: Throwable) {
            Errors.throwIfFatal(e)
            e.printStackTrace()
        }
    }

    /**
     * Same translation and posting as onLoadError; the last task argument is 0 here, 1 in
     * onLoadCompleted and 2 in onLoadCanceled.
     */
    override fun onLoadStarted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, mediaData: MediaData) {
        val pair = toPair(windowIndex, periodId)
        if (pair != null) {
            val handler = (second as PlaylistSource).eventHandler as SystemHandler
            handler.post(LoadEventTask(this, pair, loadInfo, mediaData, 0))
        }
    }

    override fun onLoadCompleted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, mediaData: MediaData) {
        val pair = toPair(windowIndex, periodId)
        if (pair != null) {
            val handler = (second as PlaylistSource).eventHandler as SystemHandler
            handler.post(LoadEventTask(this, pair, loadInfo, mediaData, 1))
        }
    }

    override fun onLoadCanceled(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, mediaData: MediaData) {
        val pair = toPair(windowIndex, periodId)
        if (pair != null) {
            val handler = (second as PlaylistSource).eventHandler as SystemHandler
            handler.post(LoadEventTask(this, pair, loadInfo, mediaData, 2))
        }
    }

    /**
     * Uses the same period translation as the load callbacks, but posts a FormatEventTask without
     * load info.
     */
    override fun onDownstreamFormatChanged(windowIndex: Int, periodId: PeriodId?, mediaData: MediaData) {
        val pair = toPair(windowIndex, periodId)
        if (pair != null) {
            val handler = (second as PlaylistSource).eventHandler as SystemHandler
            handler.post(FormatEventTask(this, pair, mediaData, 1))
        }
    }

    // Parses a JSON response body with the adapter in [second].
    override fun convert(value: Any?): Any? {
        // The BodyReader is cached on the body, so a later read reuses it. Its charset comes from
        // the content type and falls back to UTF-8 when there is no content type or it names no
        // charset.
        val body = value as ResponseBody
        var reader = body.reader
        if (reader == null) {
            val source = body.source()
            val contentType = body.contentType()
            val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            reader = BodyReader(source, charset)
            body.reader = reader
        }
        val mapper = first as JsonMapper
        val jsonReader = JsonTokenReader(reader)
        // Copying the mapper's strictness makes parsing follow the mapper's configuration.
        jsonReader.strictness = mapper.strictness
        try {
            val result = (second as ValueAdapter).read(jsonReader)
            // 10 marks the end of the document
            if (jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            // The body is closed even when reading fails or trailing content is found.
            body.close()
        }
    }

    /**
     * Runs the change request on Dispatchers.IO, turns the response into a result, message and
     * code, and always reports them to the view in first. The new address is persisted on
     * StoreContext's dispatcher only on SUCCESS with a mail address in the body.
     */
    suspend fun updateMailAddress(mailAddress: String) {
        val response = withContext(Dispatchers.IO, app.settings.MailAddressChangeCoroutine(this, mailAddress, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as ApiResponse?
        val (result, message, code) = analyzeResponse(response)
        if (result == RequestResult.SUCCESS) {
            val body = response?.body as UserInfoPutResponseData?
            val newMailAddress = body?.mailAddress
            if (newMailAddress != null) {
                withContext(StoreContext.dispatcher) { SecureStore.saveMailAddress(newMailAddress) }
            }
        }
        (first as UserSettingsView).showResult(result, message, code)
    }

    /**
     * Sends the stored login id together with the new password. Nothing is saved locally; the view
     * only receives the result.
     */
    suspend fun updatePassword(password: String) {
        val response = withContext(Dispatchers.IO, app.settings.PasswordChangeCoroutine(this, UserAccount.loginId, password, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as ApiResponse?
        val (result, message, code) = analyzeResponse(response)
        (first as UserSettingsView).showResult(result, message, code)
    }

    /**
     * On SUCCESS the body's login id is passed to UserAccount.saveLoginId even when it is null; on
     * any other result nothing is saved.
     */
    suspend fun updateLoginId(loginId: String) {
        val response = withContext(Dispatchers.IO, app.settings.LoginIdChangeCoroutine(this, loginId, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as ApiResponse?
        val (result, message, code) = analyzeResponse(response)
        if (result == RequestResult.SUCCESS) {
            val body = response?.body as UserInfoPutResponseData?
            val newLoginId = body?.loginId
            UserAccount.saveLoginId(newLoginId)
        }
        (first as UserSettingsView).showResult(result, message, code)
    }

    /**
     * Kinds 3 and 5 forward the error unchanged. Other kinds first run the ErrorPeekSingle's
     * onErrorAction. If that action throws and FatalErrors.throwIfFatal lets the throwable
     * through, the original error and the new one are combined in a CompositeException, and that
     * is what the ValueObserver receives.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            3 -> (second as CompletionObserver).onError(e)
            5 -> (first as MaybeValueObserver).onError(e)
            else -> {
                var error = e
                try {
                    (second as ErrorPeekSingle).onErrorAction.accept(error)
                } catch (e1: Throwable) {
                    FatalErrors.throwIfFatal(e1)
                    error = CompositeException(error, e1)
                }
                (first as ValueObserver).onError(error)
            }
        }
    }

    /**
     * Treats an I/O failure, a non-success status or an empty body as OK. Only a body whose status
     * is not "1" returns LOGIN_ID_EXIST.
     */
    suspend fun checkApplyInfo(mail: String, token: String, api: ApiService): InputCheckResult {
        val response: ApiResponse? = try {
            withContext(Dispatchers.IO) { api.getApplyInfo(mail, token) }
        } catch (e: IOException) {
            null
        }
        var result = InputCheckResult.OK
        if (response == null) {
            return result
        }
        if (response.raw.isSuccessful) {
            val body = response.body as GetApplyInfoResponseData?
            if (body != null && body.status != "1") {
                result = InputCheckResult.LOGIN_ID_EXIST
            }
        }
        return result
    }

    /**
     * Transport failures go straight to the callback's onFailure. Anything the callback throws is
     * passed to Errors.throwIfFatal and otherwise printed.
     */
    override fun onFailure(call: ActiveCall, e: IOException) {
        try {
            (first as ApiCallback).onFailure(second as ApiCall, e)
        } catch (e1: Throwable) {
            Errors.throwIfFatal(e1)
            e1.printStackTrace()
        }
    }

    /**
     * Kind 16 prints both EdgeInsets as the lower and upper bounds; other kinds use the default
     * Object form.
     */
    override fun toString(): String {
        return when (kind) {
            16 -> "Bounds{lower=" + (first as EdgeInsets) + " upper=" + (second as EdgeInsets) + "}"
            else -> super.toString()
        }
    }

    // Checks the format locally, then asks the server whether the address can be registered.
    suspend fun validateMailAddress(mail: String, api: ApiService): InputCheckResult {
        // Local checks run in a fixed order and the first failure is returned: empty, then allowed
        // characters, then length over 50, then shape.
        if (mail.length == 0) {
            return InputCheckResult.NO_INPUT
        }
        val pattern = Pattern.compile("^[0-9a-zA-Z._@\\-]+$")
        val mailPattern = Pattern.compile("^[0-9a-zA-Z._\\-]+@[a-zA-Z0-9-]+(?:\\.[a-zA-Z0-9-]+)+$")
        if (!pattern.matcher(mail).matches()) {
            return InputCheckResult.CHAR_FORMAT
        }
        if (mail.length > 50) {
            return InputCheckResult.INPUT_RANGE_OUT
        }
        if (!mailPattern.matcher(mail).matches()) {
            return InputCheckResult.MAIL_FORMAT
        }
        // Without a token the server checks are skipped and the address is accepted as OK.
        val token = fetchToken(api) ?: return InputCheckResult.OK
        val result = checkMailRegistration(mail, token, api)
        return when (result) {
            // The apply-info check runs only when the registration check returned OK, and it
            // reuses the same token.
            InputCheckResult.OK -> checkApplyInfo(mail, token, api)
            else -> result
        }
    }

    suspend fun checkMailRegistration(mail: String, token: String, api: ApiService): InputCheckResult {
        val response: ApiResponse? = try {
            withContext(Dispatchers.IO) { api.checkMailAddress(mail, token) }
        } catch (e: IOException) {
            null
        }
        var result = InputCheckResult.OK
        if (response == null) {
            return result
        }
        // Only error responses are inspected, with ErrorResponseDeserializer registered for
        // ErrorResponseData. An unparseable body or an unlisted error code leaves the result at
        // OK.
        if (!response.raw.isSuccessful) {
            val builder = JsonMapperBuilder()
            builder.registerTypeAdapter(ErrorResponseData::class.java, ErrorResponseDeserializer(0))
            val mapper = builder.create()
            val errorBody = response.errorBody
            val json = errorBody?.string()
            val data = mapper.parse(ErrorResponseData::class.java, json) as ErrorResponseData? ?: return result
            val errorCode = data.error?.code
            // These two error codes are the only ones mapped to a non-OK result.
            if (errorCode == "MPRS1236E") {
                result = InputCheckResult.LOGIN_ID_EXIST
            } else if (errorCode == "MPRS1107E") {
                result = InputCheckResult.MAIL_FORMAT
            }
        }
        return result
    }

    // The Kotlin screens call the checks on their validator instance; Java calls the statics below.
    @JvmName("validateLoginIdOf")
    fun validateLoginId(loginId: String) = Companion.validateLoginId(loginId)

    @JvmName("validateUserIdOf")
    fun validateUserId(password: String, minLength: Int) = Companion.validateUserId(password, minLength)

    @JvmName("validatePasswordMatchOf")
    fun validatePasswordMatch(password: String, confirmation: String) = Companion.validatePasswordMatch(password, confirmation)

    /**
     * Builds an ApiService from the ApiTask's kind and then runs the full mail check.
     */
    suspend fun validateEmail(mail: String, api: app.cloud.ApiTask) = validateMailAddress(mail, ApiService(api.kind))

    // Kind 12: the settings screen's submit button. The screen type's order is login ID, mail
    // address, password; the first field holds the new value (the second only confirms a password).
    fun submit(type: Enum<*>?, firstField: String, secondField: String) {
        // first must also be a LifecycleOwner. The update runs in its lifecycle coroutine scope,
        // so it is cancelled together with that lifecycle. A null type or an ordinal above 2
        // launches a coroutine that does nothing.
        val owner = first as androidx.lifecycle.LifecycleOwner
        owner.lifecycle.coroutineScope.launch {
            when (type?.ordinal) {
                0 -> updateLoginId(firstField)
                1 -> updateMailAddress(firstField)
                2 -> updatePassword(firstField)
            }
        }
    }

    // BackupUploader's name for existsOnServer (its FileEntry is a LocalFile).
    suspend fun existsOnServer2(file: LocalFile) = existsOnServer(file)

    /**
     * Delegates to isIntervalElapsed with this instance, which must hold SharedPreferences and a
     * DebugLog.
     */
    fun hasElapsed(key: String, now: Calendar, amount: Int, field: Int) = isIntervalElapsed(this, key, now, amount, field)

    /**
     * Returns first whatever the kind; it is a SharedPreferences only in the role built by the
     * context constructor with a kind other than 7.
     */
    val preferences: Any?
        get() = first

    companion object {

        /**
         * Current time in the Asia/Tokyo zone with the Japanese locale; now() returns the same
         * thing.
         */
        @JvmStatic
        fun getTokyoCalendar(): Calendar {
            val calendar = Calendar.getInstance(
                TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN
            )
            return calendar
        }

        // True when no time is stored under [key] or [now] is past the stored time plus [amount] of [field].
        @JvmStatic
        fun isIntervalElapsed(controller: AccountController, key: String, now: Calendar, amount: Int, field: Int): Boolean {
            // -1 marks that nothing is stored, so the first check for a key always answers true.
            val last = (controller.first as SharedPreferences).getLong(key, -1L)
            if (last == -1L) {
                return true
            }
            // Cloning now keeps its time zone for the date arithmetic. Example: stored time 10:00,
            // amount 30, field MINUTE gives a next time of 10:30. A now of exactly 10:30 is not
            // after it, so the result stays false until a later instant.
            val lastTime = now.clone() as Calendar
            lastTime.timeInMillis = last
            val nextTime = lastTime.clone() as Calendar
            nextTime.add(field, amount)
            val message = "last=" + lastTime.time + ", next=" + nextTime.time
            (controller.second as DebugLog).d(key, message)
            return now.after(nextTime)
        }

        @JvmStatic
        fun now(): Calendar = getTokyoCalendar()

        /**
         * Alias of bindToolbar.
         */
        @JvmStatic
        fun bind(layout: ConstraintLayout) = bindToolbar(layout)

        /**
         * Alias of bindToolbar.
         */
        @JvmStatic
        fun bindToolbarLayout(layout: ConstraintLayout) = bindToolbar(layout)

        /**
         * Looks up the title first and then the toolbar. id tracks which lookup is pending, so the
         * exception names the first missing view. On success it returns a kind 26 instance holding
         * the title and the toolbar.
         */
        @JvmStatic
        fun bindToolbar(layout: ConstraintLayout): AccountController {
            var id = jp.co.ralsanor.mypocket.cloud.R.id.title
            val title = ViewFinder.findChildViewById(layout, jp.co.ralsanor.mypocket.cloud.R.id.title) as TextView?
            if (title != null) {
                id = jp.co.ralsanor.mypocket.cloud.R.id.toolbar
                val toolbar = ViewFinder.findChildViewById(layout, jp.co.ralsanor.mypocket.cloud.R.id.toolbar) as Toolbar?
                if (toolbar != null) {
                    return AccountController(title, 26, toolbar)
                }
            }
            val resourceName = layout.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Runs ResponseAnalyzer with the shared ResponseHandlers. The result, message and code
         * come back in that order, which is how the update methods destructure them.
         */
        @JvmStatic
        fun analyzeResponse(response: ApiResponse?): Triple<RequestResult, String?, String?> {
            return ResponseAnalyzer().analyze(
                response,
                onSuccess = ResponseHandlers.onSuccess,
                onError = ResponseHandlers.onError,
                onException = ResponseHandlers.onException
            )
        }

        /**
         * An empty confirmation gives NO_INPUT before any comparison; the password itself is not
         * validated here.
         */
        @JvmStatic
        fun validatePasswordMatch(password: String, confirmation: String): InputCheckResult {
            if (confirmation.length == 0) {
                return InputCheckResult.NO_INPUT
            }
            return if (confirmation == password) InputCheckResult.OK else InputCheckResult.PASSWORD_NOT_EQUAL
        }

        /**
         * Accepts 3 to 50 characters made of letters, digits and . _ @ -. The character check runs
         * before the length check, so "a!" is CHAR_FORMAT and "ab" is INPUT_RANGE_OUT.
         */
        @JvmStatic
        fun validateLoginId(loginId: String): InputCheckResult {
            if (loginId.length == 0) {
                return InputCheckResult.NO_INPUT
            }
            val pattern = Pattern.compile("^[0-9a-zA-Z._@\\-]+$")
            return if (!pattern.matcher(loginId).matches()) {
                InputCheckResult.CHAR_FORMAT
            } else {
                val length = loginId.length
                if (3 <= length && length < 51) InputCheckResult.OK else InputCheckResult.INPUT_RANGE_OUT
            }
        }

        /**
         * Uses the same order as validateLoginId, additionally allows ~ and #, and accepts lengths
         * from minLength up to 32. With minLength 8, "abc#" gives INPUT_RANGE_OUT, while "abc
         * def12" gives CHAR_FORMAT because a space is not allowed.
         */
        @JvmStatic
        fun validateUserId(password: String, minLength: Int): InputCheckResult {
            if (password.length == 0) {
                return InputCheckResult.NO_INPUT
            }
            val pattern = Pattern.compile("^[0-9a-zA-Z._@~#\\-]+$")
            return if (!pattern.matcher(password).matches()) {
                InputCheckResult.CHAR_FORMAT
            } else {
                val length = password.length
                if (minLength <= length && length < 33) InputCheckResult.OK else InputCheckResult.INPUT_RANGE_OUT
            }
        }
    }
}
