/*
 * Wraps one value of varying type behind an integer tag, and many unrelated callbacks and helpers
 * sit on top of it, each casting `value` to the type it expects. The tag chosen at construction
 * decides the role: tag 9 holds a Keyset, 8 a KeyTemplate, 28 an EnumMap of consent sources, 29 a
 * ConsentState, and 14 and 15 hold text helpers; other instances hold a menu presenter, popup,
 * channel, gzip reader state or activity holder. Keyset work runs builder, then snapshotKeyset,
 * then getPrimitive. Folder lookup chains findFileElement, searchFilesWithRetry and
 * findFolderName, and consent values round-trip through fromCodeString and toString. Calling a
 * method on an instance whose value has another type throws ClassCastException.
 */
package app.core

import account.FolderPageRequest
import account.FolderRequest
import account.RootFolderRequest
import app.account.SearchFolderResult
import android.content.Intent
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import auth.ApiResult
import app.auth.ApiStatus
import app.auth.ErrorResponseHandler
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogButtons
import callback.MessageType
import checks.Checks
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.D_2
import com.google.android.gms.internal.measurement.h0_2
import com.google.android.gms.internal.measurement.j0_2
import com.google.android.gms.internal.measurement.k0_2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.h_2
import com.google.crypto.tink.shaded.protobuf.p_2
import common.Holder
import connector.ProviderHandler
import consent.ConsentCodes
import consent.ConsentRecord
import consent.ConsentSource
import consent.ConsentState
import consent.ConsentType
import dialogs.DialogFactory
import edit.EditTextHelper
import encoding.BaseEncoder
import enums.EnumOrdinals
import errors.ErrorType
import events.EventMessageListener
import events.EventSink
import fragment.BaseDialogFragment
import fragment.FragmentController
import fragment.MenuProviderEntry
import inject.ComponentProvider
import java.io.CharConversionException
import java.io.FileNotFoundException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.Collections
import java.util.EnumMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern
import jp.co.ralsanor.mypocket.cloud.entities.response.FolderResponseData
import jp.co.ralsanor.mypocket.cloud.entities.response.SearchFolderListData
import jp.co.ralsanor.mypocket.cloud.label.SynoRioPickerActivity
import keys.KeyRegistry
import keys.KeysetUtil
import keys.MasterKey
import keys.PrefixFormat
import keys.PrefixKey
import keys.PrimitiveEntry
import keys.WrapperFactory
import keyset.EncryptedKeyset
import keyset.KeyMaterialType
import keyset.KeyStatus
import keyset.KeyTemplate
import keyset.Keyset
import keyset.KeysetBuilder
import keyset.KeysetKey
import keyset.OutputPrefixType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import labels.LabelAttachCallback
import labels.LabelAttachResult
import logging.Logger
import measurement.EventListener
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuItemModel
import menu.MenuModeCallback
import menu.MenuModel
import menu.ShownMenu
import menu.SubMenuModel
import messaging.AnalyticsSubscriber
import network.ApiResponse
import primitives.EntrySet
import rpc.CallStatus
import rpc.Headers
import stream.ClientStream
import stream.StreamState
import text.TextViewHelper
import toolbar.HoverListener
import toolbar.IndexListener
import toolbar.MenuPresenterImpl
import toolbar.ToolbarMenuListener
import trace.Tracing

/**
 * Every interface method here reads the shared `value`. Within this class `value` is set only by
 * the constructors and by the direct assignment in onAvailable, and `tag` never changes after
 * construction.
 */
class TaggedValue : TransportListener, LabelAttachCallback, EventMessageListener, ProviderHandler, HoverListener,
    MenuCallback, MenuModeCallback, IndexListener, Observer<LifecycleOwner?> {
    /**
     * Read by toString, where 9 and 28 select special formats, and by the tag-only constructor,
     * where 24 and 28 select a non-marker starting value.
     */
    val tag: Int
    var value: Any?

    constructor(tag: Int, value: Any?) {
        this.tag = tag
        this.value = value
    }

    /**
     * The flag is not stored and value starts null; onAvailable builds a tag-12 instance this way
     * and fills value afterwards.
     */
    constructor(tag: Int, flag: Boolean) {
        this.tag = tag
        this.value = null
    }

    /**
     * Copies the given entries into a fresh EnumMap keyed by ConsentType, so later setPolicy calls
     * write into this map rather than the caller's; tag 28 makes toString format it as a code
     * string.
     */
    constructor(map: EnumMap<*, *>) {
        this.tag = 28
        val enumMap = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        this.value = enumMap
        enumMap.putAll(map as Map<out ConsentType, ConsentSource>)
    }

    /**
     * Tag 15; the view is null-checked before being wrapped in a TextViewHelper.
     */
    constructor(textView: TextView) {
        this.tag = 15
        Checks.notNull("textView cannot be null", textView)
        this.value = TextViewHelper(textView)
    }

    /**
     * Tag 14; the same pattern as the TextView constructor, with an EditTextHelper.
     */
    constructor(editText: EditText) {
        this.tag = 14
        Checks.notNull("editText cannot be null", editText)
        this.value = EditTextHelper(editText)
    }

    /**
     * Tag 7; only the UUID is kept as value, and the int and byte array are not stored.
     */
    constructor(v: UUID, i2: Int, bytes: ByteArray?) {
        this.tag = 7
        this.value = v
    }

    constructor(tag: Int) {
        this.tag = tag
        // Tag 24 starts with the storage API requests (kind 14), tag 28 with an empty map. Every other tag starts with
        // `EmptyMarker.INSTANCE` rather than null.
        val initial: Any? = when (tag) {
            24 -> app.cloud.CloudRequests(14)
            28 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            else -> EmptyMarker.INSTANCE
        }
        this.value = initial
    }

    /**
     * Builds the builder's current Keyset under the instance lock and wraps it as tag 9, the form
     * getPrimitive and toString expect. A keyset with zero keys is rejected with
     * GeneralSecurityException rather than wrapped.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun snapshotKeyset(): TaggedValue {
        val keyset = (this.value as KeysetBuilder).a() as Keyset
        if (keyset.keyCount() <= 0) {
            throw GeneralSecurityException("empty keyset")
        }
        return TaggedValue(9, keyset)
    }

    /**
     * Turns the tag-9 keyset into a primitive for cls in two passes. The first pass validates
     * every ENABLED key. The second builds one entry per ENABLED key into an EntrySet grouped by
     * output prefix, marks the entry whose id equals the primary key id, and hands the set to the
     * registered wrapper. Keys in any other status are skipped by both passes.
     */
    @Throws(GeneralSecurityException::class)
    fun getPrimitive(cls: Class<*>): Any? {
        // Fails before the keyset is read when no wrapper is registered for cls; the wrapper's
        // input class becomes the primitive class of every entry.
        val factory = KeyRegistry.wrappers.get(cls) as WrapperFactory?
        val primitiveClass: Class<*>? = if (factory == null) null else factory.inputClass()
        if (primitiveClass == null) {
            throw GeneralSecurityException("No wrapper found for " + cls.name)
        }
        KeysetUtil.initialized
        val keyset = this.value as Keyset
        val primaryKeyId = keyset.primaryKeyId()
        // Stays 1 only while every ENABLED key has ASYMMETRIC_PUBLIC key material; only such an
        // all-public keyset is accepted without a primary key.
        var allPublic = 1
        var enabledCount = 0
        var hasPrimary = false
        for (key in keyset.keys() as List<KeysetKey>) {
            if (key.status() == KeyStatus.ENABLED) {
                if (!key.hasKeyData()) {
                    throw GeneralSecurityException(String.format("key %d has no key data", key.keyId()))
                }
                if (key.outputPrefixType() == OutputPrefixType.UNKNOWN_PREFIX) {
                    throw GeneralSecurityException(String.format("key %d has unknown prefix", key.keyId()))
                }
                if (key.status() == KeyStatus.UNKNOWN_STATUS) {
                    throw GeneralSecurityException(String.format("key %d has unknown status", key.keyId()))
                }
                // A second ENABLED key carrying the primary id is rejected, so duplicated ids fail
                // here whenever they match the primary.
                if (key.keyId() == primaryKeyId) {
                    if (hasPrimary) {
                        throw GeneralSecurityException("keyset contains multiple primary keys")
                    }
                    hasPrimary = true
                }
                if (key.keyData().keyMaterialType() != KeyMaterialType.ASYMMETRIC_PUBLIC) {
                    allPublic = 0
                }
                enabledCount++
            }
        }
        if (enabledCount == 0) {
            throw GeneralSecurityException("keyset must contain at least one ENABLED key")
        }
        // Example: two enabled keys, neither with the primary id, one of them symmetric, give
        // hasPrimary false and allPublic 0, so this throws; if both held public key material, the
        // keyset would pass.
        if (!hasPrimary && allPublic == 0) {
            throw GeneralSecurityException("keyset doesn't contain a valid primary key")
        }
        val primitiveSet = EntrySet(primitiveClass)
        for (key in keyset.keys() as List<KeysetKey>) {
            if (key.status() == KeyStatus.ENABLED) {
                // Each key becomes a primitive of the wrapper's input class, built from its type
                // URL and serialized value; registry failures propagate as exceptions.
                val primitive = KeyRegistry.createPrimitive(key.keyData().typeUrl(), key.keyData().value(), primitiveClass)
                if (key.status() != KeyStatus.ENABLED) {
                    throw GeneralSecurityException("only ENABLED key is allowed")
                }
                // The output prefix is chosen by the ordinal of the key's prefix type
                val prefix = when (key.outputPrefixType().ordinal) {
                    // Ordinal 1 yields five bytes: a 0x01 marker, then the key id as a big-endian
                    // int, so key id 0x01020304 gives 01 01 02 03 04.
                    1 -> {
                        ByteBuffer.allocate(5).put(1.toByte()).putInt(key.keyId()).array()
                    }
                    // Ordinals 2 and 4 use the same five-byte layout with a 0x00 marker, so key id
                    // 7 gives 00 00 00 00 07.
                    2 -> {
                        ByteBuffer.allocate(5).put(0.toByte()).putInt(key.keyId()).array()
                    }
                    // Ordinal 3 gives every such key the single PrefixFormat.rawPrefix, so they
                    // all share one PrefixKey below; ordinal 0 and any other ordinal throw.
                    3 -> {
                        PrefixFormat.rawPrefix
                    }
                    4 -> {
                        ByteBuffer.allocate(5).put(0.toByte()).putInt(key.keyId()).array()
                    }
                    else -> throw GeneralSecurityException("unknown output prefix type")
                }
                val entry = PrimitiveEntry(primitive, prefix, key.status(), key.outputPrefixType())
                // The entry is first stored alone. If put returns an earlier list for the same
                // identifier, the map is overwritten with a new unmodifiable list that keeps the
                // earlier entries first and appends this one.
                val entryList = ArrayList<Any?>()
                entryList.add(entry)
                val identifier = entry.identifier()
                val prefixKey = PrefixKey(identifier)
                val entries = primitiveSet.entries as ConcurrentHashMap<Any, Any>
                val previous = entries.put(prefixKey, Collections.unmodifiableList(entryList)) as List<*>?
                if (previous != null) {
                    val merged = ArrayList<Any?>()
                    merged.addAll(previous)
                    merged.add(entry)
                    entries.put(prefixKey, Collections.unmodifiableList(merged))
                }
                // Only the entry whose key id equals the primary id becomes primary, after checks
                // that it is ENABLED and that the set now lists entries under its identifier.
                if (key.keyId() == keyset.primaryKeyId()) {
                    if (entry.status != KeyStatus.ENABLED) {
                        throw IllegalArgumentException("the primary entry has to be ENABLED")
                    }
                    if (primitiveSet.entriesFor(entry.identifier()).isEmpty()) {
                        throw IllegalArgumentException("the primary entry cannot be set to an entry which is not held by this primitive set")
                    }
                    primitiveSet.primary = entry
                }
            }
        }
        // The wrapper is looked up again, and its input class is compared with the set's primitive
        // class before wrapping; a mismatch throws instead of returning a primitive of the wrong
        // type.
        val wrapper = KeyRegistry.wrappers.get(cls) as WrapperFactory?
        val inputClass = primitiveSet.primitiveClass as Class<*>
        if (wrapper == null) {
            throw GeneralSecurityException("No wrapper found for " + inputClass.name)
        }
        if (wrapper.inputClass() != inputClass) {
            throw GeneralSecurityException("Wrong input primitive class, expected " + wrapper.inputClass() + ", got " + inputClass)
        }
        return wrapper.wrap(primitiveSet)
    }

    /**
     * Linear scan of the builder's current keys under the instance lock; addNewKey calls it to
     * reject colliding ids.
     */
    @Synchronized
    fun hasKeyId(keyId: Int): Boolean {
        val it = Collections.unmodifiableList(((this.value as KeysetBuilder).v as Keyset).keys()).iterator()
        while (it.hasNext()) {
            if ((it.next() as KeysetKey).keyId() == keyId) {
                return true
            }
        }
        return false
    }

    /**
     * Builds and returns an ENABLED key from the template, with a random id that no key in the
     * builder uses yet, retrying until randomNonZeroInt gives an unused one. JVM monitors are
     * reentrant, so the nested synchronized blocks and the synchronized hasKeyId calls take the
     * same lock without deadlock.
     */
    @Throws(GeneralSecurityException::class)
    fun addNewKey(template: KeyTemplate): KeysetKey {
        synchronized(this) {
            val keyData = KeyRegistry.newKeyData(template)
            val keyId = synchronized(this) {
                var id = randomNonZeroInt()
                while (hasKeyId(id)) {
                    id = randomNonZeroInt()
                }
                id
            }
            var prefixType = template.outputPrefixType()
            // A template with UNKNOWN_PREFIX still produces a usable key by falling back to TINK.
            if (prefixType == OutputPrefixType.UNKNOWN_PREFIX) {
                prefixType = OutputPrefixType.TINK
            }
            val builder = KeysetKey.newBuilder()
            builder.c()
            KeysetKey.setKeyData(builder.v as KeysetKey, keyData)
            builder.c()
            KeysetKey.setKeyId(builder.v as KeysetKey, keyId)
            builder.c()
            KeysetKey.setEnabled(builder.v as KeysetKey)
            builder.c()
            KeysetKey.setOutputPrefixType(builder.v as KeysetKey, prefixType)
            return builder.a() as KeysetKey
        }
    }

    /**
     * Makes the controller's FragmentManager execute its pending actions now; value must be a
     * FragmentController.
     */
    fun flushPending() {
        val controller = this.value as FragmentController
        controller.manager.execPendingActions()
    }

    /**
     * Resolves the target folder id in three steps. It finds the parent entry at the root,
     * searches the parent's pages for a matching folder, and only if none matches calls
     * findFolderName under the parent. A step that yields no id returns an empty id with that
     * step's ApiResult, so callers must check the status as well as the id.
     */
    suspend fun resolveFolderId(): kotlin.Pair<String, ApiResult> {
        val (parentId, parentResult) = findFileElement()
        // An empty parent id means the root listing failed or lacked the entry; that result is
        // passed on unchanged.
        if (parentId.length == 0) {
            return kotlin.Pair("", parentResult)
        }
        val (folderId, searchResult) = searchFilesWithRetry(parentId)
        if (searchResult.status != ApiStatus.SUCCESS) {
            return kotlin.Pair("", searchResult)
        }
        if (folderId.length > 0) {
            return kotlin.Pair(folderId, searchResult)
        }
        val (createdId, createdResult) = findFolderName(parentId)
        return kotlin.Pair(createdId, createdResult)
    }

    /**
     * Fetches one page of the parent's listing on the IO dispatcher. It returns the first entry
     * whose whole name matches the pattern and whose folderKind is "1", together with the total
     * file count from the server. A failed status, or a success without a body, gives an empty id
     * and a count of 0.
     */
    suspend fun searchFolderPage(folderId: String, page: Int): SearchFolderResult {
        val response = withContext(
            Dispatchers.IO,
            FolderPageRequest(this, folderId, page, null) as suspend CoroutineScope.() -> ApiResponse<*>?
        )
        val result = ErrorResponseHandler.toResult(ErrorResponseHandler(), response)
        if (result.status != ApiStatus.SUCCESS) {
            return SearchFolderResult("", 0, result)
        }
        if (response != null) {
            val data = response.body as SearchFolderListData?
            if (data != null) {
                // Flag 2 is Pattern.CASE_INSENSITIVE, and matches() below requires the whole file
                // name to match, not just a part.
                val pattern = Pattern.compile("MyPocket_agile", 2)
                val folder = data.files.firstOrNull { pattern.matcher(it.fileName).matches() && it.folderKind == "1" }
                val id = folder?.fileId ?: ""
                // The count is what searchFilesWithRetry uses to work out how many further pages
                // to request.
                return SearchFolderResult(id, data.fileCount.toInt(), result)
            }
        }
        return SearchFolderResult("", 0, result)
    }

    /**
     * Reads one unsigned byte, taking it from the buffer between bufferStart and bufferEnd when
     * any remain and from the source otherwise; either way the byte is added to the CRC and
     * counted in bytesRead.
     */
    fun readByte(): Int {
        val inflater = this.value as GzipInflater
        val start = inflater.bufferStart
        val value = if (inflater.bufferEnd - start > 0) {
            inflater.bufferStart = start + 1
            // Masking with 0xff keeps the result in 0..255 instead of a negative Byte value.
            inflater.buffer[start].toInt() and 0xff
        } else {
            inflater.source.readUnsignedByte()
        }
        inflater.crc.update(value)
        inflater.bytesRead++
        return value
    }

    // Little-endian unsigned 16-bit value
    fun readShort(): Int {
        // Kotlin evaluates operands left to right, so the first byte read is the low byte: bytes
        // 0x34 then 0x12 give 0x1234.
        return readByte() or (readByte() shl 8)
    }

    /**
     * Bytes still left in the buffer plus the source's readableBytes.
     */
    fun available(): Int {
        val inflater = this.value as GzipInflater
        return inflater.bufferEnd - inflater.bufferStart + inflater.source.readableBytes
    }

    /**
     * Registers a measurement event listener at most once. The pair list is searched and extended
     * under its own lock, pairing the caller's listener with a new h0_2 wrapper. Outside the lock
     * it first calls registerOnMeasurementEventListener on sdk.h; if sdk.h is null or the call
     * throws a listed exception, it logs and passes the wrapper to sdk.e inside a k0_2.
     */
    fun addEventListener(listener: EventListener) {
        val sdk = this.value as j0_2
        val wrapper = synchronized(sdk.e) {
            var i = 0
            while (i < sdk.e.size) {
                // The check compares against the first element of each stored pair, the caller's
                // own listener, so a second registration of an equal listener only logs a warning
                // and returns.
                if (listener == (sdk.e[i] as android.util.Pair<*, *>).first) {
                    Log.w(sdk.a_2, "OnEventListener already registered.")
                    return
                }
                i++
            }
            val created = h0_2(listener)
            sdk.e.add(android.util.Pair(listener, created))
            created
        }
        // A successful direct call returns here; every caught exception falls through to the sdk.e
        // call instead of propagating.
        if (sdk.h != null) {
            try {
                sdk.h.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: RemoteException) {
                Log.w(sdk.a_2, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: BadParcelableException) {
                Log.w(sdk.a_2, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalArgumentException) {
                Log.w(sdk.a_2, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalStateException) {
                Log.w(sdk.a_2, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NetworkOnMainThreadException) {
                Log.w(sdk.a_2, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NullPointerException) {
                Log.w(sdk.a_2, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: SecurityException) {
                Log.w(sdk.a_2, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: UnsupportedOperationException) {
                Log.w(sdk.a_2, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        sdk.e(k0_2(sdk, wrapper, 2))
    }

    /**
     * Lists the root on the IO dispatcher and returns the id of the entry whose name equals the
     * fixed name exactly. A successful response without that entry is reported as ApiStatus.SERVER
     * with empty strings, so resolveFolderId stops there.
     */
    suspend fun findFileElement(): kotlin.Pair<String, ApiResult> {
        val response = withContext(
            Dispatchers.IO,
            RootFolderRequest(this, null) as suspend CoroutineScope.() -> ApiResponse<*>?
        )
        val result = ErrorResponseHandler.toResult(ErrorResponseHandler(), response)
        if (result.status != ApiStatus.SUCCESS) {
            return kotlin.Pair("", result)
        }
        if (response != null) {
            val data = response.body as SearchFolderListData?
            if (data != null) {
                val files = data.files.firstOrNull { it.fileName == "\u30d5\u30a1\u30a4\u30eb" }
                return if (files == null) {
                    kotlin.Pair("", ApiResult(ApiStatus.SERVER, "", ""))
                } else {
                    kotlin.Pair(files.fileId, result)
                }
            }
        }
        // A null response or body after a success status yields an empty id with the success
        // result, which resolveFolderId also treats as a stop.
        return kotlin.Pair("", result)
    }

    /**
     * Sends a FolderRequest for the parent on the IO dispatcher and returns the folderId from the
     * response body; a failed status gives an empty id with the failing result.
     */
    suspend fun findFolderName(parentId: String): kotlin.Pair<String, ApiResult> {
        val response = withContext(
            Dispatchers.IO,
            FolderRequest(this, parentId, null) as suspend CoroutineScope.() -> ApiResponse<*>?
        )
        val result = ErrorResponseHandler.toResult(ErrorResponseHandler(), response)
        if (result.status != ApiStatus.SUCCESS) {
            return kotlin.Pair("", result)
        }
        if (response != null) {
            val data = response.body as FolderResponseData?
            if (data != null) {
                return kotlin.Pair(data.folderId, result)
            }
        }
        return kotlin.Pair("", result)
    }

    /**
     * Starts a call on the client stream. The path is "/" plus the method's full name, and a
     * non-null payload switches the stream to GET and is appended as a query string encoded with
     * BaseEncoder.standard. Headers and path are written while holding the stream state's lock.
     */
    fun sendRequest(
        headers: Headers,
        payload: ByteArray?
    ) {
        Tracing.begin()
        try {
            var path = "/" + (value as ClientStream).method.fullName
            if (payload != null) {
                (value as ClientStream).useGet = true
                // Example: a method named svc/M with payload P gives the path /svc/M? followed by
                // the encoded P.
                path = path + "?" + BaseEncoder.standard.encode(payload)
            }
            synchronized((value as ClientStream).state.lock) {
                StreamState.writeHeaders((value as ClientStream).state, headers, path)
            }
        } catch (e: Throwable) {
            // On failure the closing Tracing access still runs; anything it throws is attached as
            // suppressed, so the original exception is the one that propagates.
            try {
                Tracing.scope.javaClass
            } catch (e2: Throwable) {
                e.addSuppressed(e2)
            }
            throw e
        }
        Tracing.scope.javaClass
    }

    /**
     * Both -20 and 0 map to API, and any unlisted code, for example 10, stores UNSET rather than
     * leaving the earlier entry for that type in place.
     */
    fun setPolicyFromCode(type: ConsentType, code: Int) {
        val source = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (value as EnumMap<ConsentType, ConsentSource>)[type] = source
    }

    /**
     * Overwrites the source for one type in the tag-28 map; toString later writes that source's
     * code.
     */
    fun setPolicy(type: ConsentType, source: ConsentSource) {
        (this.value as EnumMap<ConsentType, ConsentSource>)[type] = source
    }

    /**
     * Closing a submenu first closes its parent's root menu, with false passed to close, and then
     * the presenter's callback is told, if one is set.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        if (menu is SubMenuModel) {
            menu.parentMenu.rootMenu().close(false)
        }
        val callback = (value as MenuPresenterImpl).callback
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun onIndexChanged(index: Int) {}

    /**
     * terminating is set and the name resolver shut down before maybeTerminate is called, so that
     * call sees the updated channel state.
     */
    override fun onTransportTerminated() {
        val channel = value as ChannelImpl
        d_2.m("Channel must have been shut down", channel.shutdown.get())
        channel.terminating = true
        channel.shutdownNameResolver(false)
        ChannelImpl.maybeTerminate(channel)
    }

    /**
     * Returns false for the presenter's own top-level menu. Otherwise it records the submenu's
     * item id and lets the callback decide, giving false when no callback is set.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val presenter = value as MenuPresenterImpl
        if (menu === presenter.menu) {
            return false
        }
        presenter.openSubMenuId = (menu as SubMenuModel).item.itemId
        val callback = presenter.callback
        return callback?.onOpenSubMenu(menu) ?: false
    }

    /**
     * Removes only the delayed runnable that onHoverEnter posted with this menu as its token, so
     * leaving a menu cancels its pending switch.
     */
    override fun onHoverExit(menu: MenuModel, item: MenuItem) {
        (value as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Shows progress through the activity's backPressHandler; onHideProgress hides it the same
     * way.
     */
    override suspend fun onShowProgress() {
        ((value as Holder).first as SynoRioPickerActivity).backPressHandler.show()
    }

    /**
     * Forwards the in-use change to the channel's inUseState, attributed to its delayedTransport.
     */
    override fun onTransportInUse(inUse: Boolean) {
        val channel = value as ChannelImpl
        channel.inUseState.update(channel.delayedTransport, inUse)
    }

    /**
     * Only message id 2 is handled: its "events" string, which may be null when absent, goes to
     * the EventSink, and other ids are ignored.
     */
    override fun onMessage(id: Int, extras: Bundle) {
        if (id == 2) {
            val events = extras.getString("events")
            (value as EventSink).onEvents(events)
        }
    }

    /**
     * Creates a tag-12 instance whose value is the provider, registers it with the connector under
     * the name "fiam", and stores the returned handle on the subscriber.
     */
    override fun onAvailable(provider: ComponentProvider) {
        Logger.debug("Subscribing to analytics events.")
        val subscriber = value as AnalyticsSubscriber
        val connector = subscriber.connector
        val listener = TaggedValue(12, false)
        listener.value = provider
        subscriber.handle = connector.register("fiam", listener)
    }

    /**
     * Returns false when U is null. Otherwise each MenuProviderEntry in toolbar.d0.w is asked in
     * list order, and the first that returns true ends the search. After that toolbar.f0, if
     * non-null, gets the item. Iterating a CopyOnWriteArrayList walks a snapshot, so providers
     * added or removed meanwhile do not disturb the loop.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (value as ActionMenuView).U
        if (listener != null) {
            val toolbar = (listener as ToolbarMenuListener).toolbar
            for (entry in toolbar.d0.w as CopyOnWriteArrayList<MenuProviderEntry>) {
                if (entry.provider.handleMenuItem()) {
                    return true
                }
            }
            val clickListener = toolbar.f0
            if (clickListener != null && clickListener.onMenuItemClick(item)) {
                return true
            }
        }
        return false
    }

    override suspend fun onHideProgress() {
        ((value as Holder).first as SynoRioPickerActivity).backPressHandler.hide()
    }

    override fun onTransportShutdown(status: CallStatus) {
        d_2.m("Channel must have been shut down", (value as ChannelImpl).shutdown.get())
    }

    /**
     * Forwards the mode change to P when it is set and does nothing otherwise.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val callback = (value as ActionMenuView).P
        callback?.onMenuModeChange(menu)
    }

    /**
     * Schedules a switch of the cascading popup. Every pending message is cleared, the hovered
     * menu's position in shownMenus is found, and a TaggedRunnable for the menu shown after it is
     * posted 200 ms later with the hovered menu as token. That next menu is null when the hovered
     * one is last. Nothing is posted if the menu is not in shownMenus.
     */
    override fun onHoverEnter(menu: MenuModel, item: MenuItemModel) {
        val popup = value as CascadingPopup
        val handler = popup.handler
        // A null token removes every pending callback and message, cancelling any switch scheduled
        // by an earlier hover.
        handler.removeCallbacksAndMessages(null)
        val shown = popup.shownMenus
        val size = shown.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (shown[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // Example: with three shown menus, hovering index 2 gives index 3 and a null nextMenu,
        // while hovering index 0 picks the menu at index 1.
        index++
        val nextMenu = if (index < shown.size) shown[index] as ShownMenu else null
        val runnable = TaggedRunnable(this, nextMenu, item, menu, 4)
        // postAtTime measures time on the uptimeMillis clock, so the runnable runs 200 ms from now
        // unless onHoverExit removes it by its menu token.
        val time = SystemClock.uptimeMillis() + 200L
        popup.handler.postAtTime(runnable, menu, time)
    }

    /**
     * Shows an OK-only confirm dialog, titled for photos when fileType is "photo" and for movies
     * otherwise, with a retry message taken from resources, and suspends until showAndAwait
     * returns.
     */
    override suspend fun showFailureDialog() {
        val activity = (value as Holder).first as SynoRioPickerActivity
        val titleRes = if (activity.fileType == "photo") jp.co.ralsanor.mypocket.cloud.R.string.add_photo_failed_title else jp.co.ralsanor.mypocket.cloud.R.string.add_movie_failed_title
        val buttons = DialogButtons.OK
        val dialog = ConfirmDialogFragment()
        val bundle = bundleOf("title_res" to titleRes, "type" to buttons)
        bundle.putBoolean("dismiss_on_paused", true)
        bundle.putSerializable("message_type", MessageType.RESOURCE)
        bundle.putInt("message_res", jp.co.ralsanor.mypocket.cloud.R.string.error_try_again)
        dialog.setArguments(bundle)
        val fragmentManager = activity.supportFragmentManager
        dialog.showAndAwait(fragmentManager, activity)
    }

    override fun onIndexSettled(index: Int) {}

    /**
     * Hands the message to a new ErrorResponseHandler as an AUTH_ERROR for the picker activity.
     */
    override suspend fun onAuthError(message: String) {
        val activity = (value as Holder).first as SynoRioPickerActivity
        ErrorResponseHandler().handleError(activity, ErrorType.AUTH_ERROR, message)
    }

    /**
     * After applying the result to the holder, re-selects every succeeded and ignored item in the
     * list fragment when one exists. It then shows a dialog counting rejected plus failed items
     * and waits for it. Example: 2 rejected and 3 failed give a count of 5 in add_failed_count.
     */
    override suspend fun onAttachFinishedWithErrors(result: LabelAttachResult, labelName: String) {
        val holder = value as Holder
        Holder.applyResult(holder, result, labelName)
        val labeled = result.succeeded + result.ignored
        val activity = holder.first as SynoRioPickerActivity
        val fragment = activity.findListFragment()
        if (fragment != null) {
            val selection = fragment.presenter.selection
            selection.selected.addAll(labeled)
        }
        result.succeeded.size
        val failedCount = result.failed.size
        val total = result.rejected.size + failedCount
        val titleRes = if (activity.fileType == "photo") jp.co.ralsanor.mypocket.cloud.R.string.add_photo_failed_title else jp.co.ralsanor.mypocket.cloud.R.string.add_movie_failed_title
        val message = activity.getString(jp.co.ralsanor.mypocket.cloud.R.string.add_failed_count, total)
        val dialog = DialogFactory.newMessageDialog(titleRes, message, DialogButtons.OK)
        val fragmentManager = activity.supportFragmentManager
        dialog.showAndAwait(fragmentManager, activity)
    }

    /**
     * The holder is updated first. The success, failure and ignored counts, the file type and the
     * deleted-label flag then go back to the caller with result code -1, Activity.RESULT_OK,
     * before the activity finishes.
     */
    override fun onAttachFinished(result: LabelAttachResult, labelName: String) {
        val holder = value as Holder
        Holder.applyResult(holder, result, labelName)
        val successCount = result.succeeded.size
        val failureCount = result.failed.size
        val ignoredCount = result.ignored.size
        val activity = holder.first as SynoRioPickerActivity
        val intent = Intent()
        intent.putExtra("attach_label_success_count", successCount)
        intent.putExtra("attach_label_failure_count", failureCount)
        intent.putExtra("attach_label_ignored_count", ignoredCount)
        intent.putExtra("file_type", activity.fileType)
        intent.putExtra("attach_label_label_already_deleted_flag", result.labelAlreadyDeleted)
        activity.setResult(-1, intent)
        activity.finish()
    }

    /**
     * Acts only on a non-null owner and only when the fragment shows a dialog: it then makes the
     * fragment's view the dialog's content view. A view that already has a parent container throws
     * IllegalStateException.
     */
    override fun onChanged(owner: LifecycleOwner?) {
        if (owner != null) {
            val fragment = this.value as BaseDialogFragment
            if (fragment.showsDialog) {
                val view = fragment.requireView()
                if (view.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                if (fragment.shownDialog != null) {
                    // 3 is Log.DEBUG, so the message is built only when debug logging is enabled
                    // for the FragmentManager tag.
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.shownDialog)
                    }
                    fragment.shownDialog.setContentView(view)
                }
            }
        }
    }

    /**
     * Tag 9 prints the keyset's info, tag 28 the consent code string that fromCodeString parses
     * back, and any other tag the default Object string.
     */
    override fun toString(): String {
        return if (this.tag == 9) {
            KeysetUtil.keysetInfo(value as Keyset).toString()
        } else if (this.tag != 28) {
            super.toString()
        } else {
            // "1" followed by one source code per consent type
            val builder = StringBuilder("1")
            for (type in ConsentType.values()) {
                var source = (this.value as EnumMap<ConsentType, ConsentSource>)[type]
                // Types missing from the map are written with UNSET's code, so the output always
                // has one code per type after the leading "1".
                if (source == null) {
                    source = ConsentSource.UNSET
                }
                builder.append(source.code)
            }
            builder.toString()
        }
    }

    override fun onTransportReady() {}

    /**
     * Searches the parent folder page by page and stops at the first failing page or the first
     * page with a match. Page 1 also supplies the total count that decides how many more pages to
     * request.
     */
    suspend fun searchFilesWithRetry(parentId: String): kotlin.Pair<String, ApiResult> {
        val firstPage = searchFolderPage(parentId, 1)
        if (firstPage.responseInfo.status != ApiStatus.SUCCESS) {
            return kotlin.Pair("", firstPage.responseInfo)
        }
        if (firstPage.folderId.length > 0) {
            return kotlin.Pair(firstPage.folderId, firstPage.responseInfo)
        }
        // Results come in pages of 200 entries
        val pageCount = Math.ceil(firstPage.fileCount / "200".toDouble()).toInt()
        // Example: fileCount 450 gives ceil(2.25) = 3, so pages 2 and 3 are fetched; 200 or fewer
        // files, including 0, give at most one page and end here.
        if (pageCount < 2) {
            return kotlin.Pair("", firstPage.responseInfo)
        }
        // Placeholder only: pageCount is at least 2 here, so the loop either returns or replaces
        // this with the last page's success result.
        var result = ApiResult(ApiStatus.SERVER, "", "")
        for (page in 2..pageCount) {
            val pageResult = searchFolderPage(parentId, page)
            if (pageResult.responseInfo.status != ApiStatus.SUCCESS) {
                return kotlin.Pair("", pageResult.responseInfo)
            }
            result = pageResult.responseInfo
            if (pageResult.folderId.length > 0) {
                return kotlin.Pair(pageResult.folderId, result)
            }
        }
        return kotlin.Pair("", result)
    }

    companion object {
        /**
         * Draws four random bytes and clears the top bit of the first, so the result is a
         * non-negative 31-bit int; a zero result is redrawn, which is why addNewKey never gets id
         * 0.
         */
        @JvmStatic
        fun randomNonZeroInt(): Int {
            var random: Int
            val secureRandom = SecureRandom()
            val bytes = ByteArray(4)
            while (true) {
                secureRandom.nextBytes(bytes)
                // Example: bytes FF 00 00 01 give 0x7F000001, because the 0x7F mask removes the
                // sign bit.
                random = bytes[0].toInt().and(0x7F).shl(24) or
                        bytes[1].toInt().and(0xFF).shl(16) or
                        bytes[2].toInt().and(0xFF).shl(8) or
                        bytes[3].toInt().and(0xFF)
                if (random != 0) {
                    return random
                } // Never return zero.
            }
        }

        /**
         * Reads an EncryptedKeyset from the reader and decrypts its bytes with the master key,
         * passing an empty byte array as the second argument. The plaintext is parsed as a Keyset
         * and wrapped as tag 9. Empty encrypted bytes or a keyset without keys throw
         * GeneralSecurityException.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class, InvalidProtocolBufferException::class, CharConversionException::class, FileNotFoundException::class)
        fun fromProtoKeyset(reader: D_2, masterKey: MasterKey): TaggedValue {
            val encrypted = EncryptedKeyset.parseFrom(reader.D(), p_2.a())
            if (encrypted.encryptedKeyset().size() == 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val keyset = try {
                val decrypted = Keyset.parseFrom(masterKey.decrypt(encrypted.encryptedKeyset().r(), ByteArray(0)), p_2.a())
                if (decrypted.keyCount() <= 0) {
                    throw GeneralSecurityException("empty keyset")
                }
                decrypted
            } catch (e: InvalidProtocolBufferException) {
                // Only a parse failure of the decrypted bytes is mapped to this message; other
                // exceptions thrown by decrypt pass through unchanged.
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            return TaggedValue(9, keyset)
        }

        /**
         * Consumes count bytes without returning them, while still feeding every byte to the CRC.
         * Buffered bytes are used first, then the rest is read from the source in chunks of at
         * most 512. Example: count 1000 with 300 buffered takes 300 from the buffer, then reads
         * 512 and 188. bytesRead grows by the full count either way.
         */
        @JvmStatic
        fun skipAndChecksum(stream: TaggedValue, count: Int) {
            val inflater = stream.value as GzipInflater
            val buffered = inflater.bufferEnd - inflater.bufferStart
            val crc = inflater.crc
            val remaining = if (buffered > 0) {
                val taken = Math.min(buffered, count)
                crc.update(inflater.buffer, inflater.bufferStart, taken)
                inflater.bufferStart += taken
                count - taken
            } else {
                count
            }
            if (remaining > 0) {
                val chunk = ByteArray(512)
                var done = 0
                while (done < remaining) {
                    val length = Math.min(remaining - done, 512)
                    inflater.source.readBytes(chunk, 0, length)
                    crc.update(chunk, 0, length)
                    done += length
                }
            }
            inflater.bytesRead += count
        }

        /**
         * Builds a KeyTemplate from the type URL and the bytes passed through h_2.k, with the
         * output prefix type chosen by EnumOrdinals.ordinalOf(1), and wraps it as tag 8. An
         * ordinal outside 0..3 throws IllegalArgumentException.
         */
        @JvmStatic
        fun newKeyData(typeUrl: String, bytes: ByteArray): TaggedValue {
            val builder = KeyTemplate.newBuilder()
            builder.c()
            KeyTemplate.setTypeUrl(builder.v as KeyTemplate, typeUrl)
            val keyValue = h_2.k(bytes, 0, bytes.size)
            builder.c()
            KeyTemplate.setValue(builder.v as KeyTemplate, keyValue)
            val prefixType = when (EnumOrdinals.ordinalOf(1)) {
                0 -> OutputPrefixType.TINK
                1 -> OutputPrefixType.LEGACY
                2 -> OutputPrefixType.RAW
                3 -> OutputPrefixType.CRUNCHY
                else -> throw IllegalArgumentException("Unknown output prefix type")
            }
            builder.c()
            KeyTemplate.setOutputPrefixType(builder.v as KeyTemplate, prefixType)
            return TaggedValue(8, builder.a() as KeyTemplate)
        }

        /**
         * Parses the string that toString writes for tag 28: a leading '1', then one character per
         * ConsentType in declaration order. Each character is matched against the ConsentSource
         * codes; unknown characters become UNSET and characters past the last type are ignored.
         */
        @JvmStatic
        fun fromCodeString(str: String): TaggedValue {
            val map = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            // The length must exceed the number of types: with 5 types, "1" plus 5 codes (length
            // 6) passes, while a length-5 string falls back to the defaults.
            if (str.length <= ConsentType.values().size || str[0] != '1') {
                // return defaults if the string is not well formed.
                return TaggedValue(28)
            }
            var index = 1
            for (type in ConsentType.values()) {
                val next = index + 1
                val code = str[index]
                var source = ConsentSource.UNSET
                for (candidate in ConsentSource.values()) {
                    if (candidate.code == code) {
                        source = candidate
                        break
                    }
                }
                map[type] = source
                index = next
            }
            // The EnumMap constructor above copies these entries into the new tag-28 instance.
            return TaggedValue(map)
        }

        @JvmStatic
        fun fromPrefixString(str: String?): TaggedValue {
            // A null, empty or multi-character string gives UNINITIALIZED; a single character is
            // converted by ConsentCodes.fromCode, and the result is wrapped as tag 29.
            val state = if (TextUtils.isEmpty(str) || str!!.length > 1) ConsentState.UNINITIALIZED else ConsentCodes.fromCode(str[0])
            return TaggedValue(29, state)
        }
    }
}
