/*
 * U_2 is a delegate with many roles: the constructor picks an integer kind and a wrapped object,
 * and each interface method casts that object to the one type it needs. Calling a method on an
 * instance built for another kind therefore fails with a ClassCastException. One group of methods
 * acts as the element handler for MkvParser. z handles the start of master elements, y handles
 * unsigned integers, w handles floats, A handles strings and u handles binary payloads; all of
 * them write into the parser's current track, block and cue state. The other groups forward to a
 * TypedStore or a corruption handler, drive action-bar and drawer toggles, answer label-picker
 * screen callbacks, copy a stream to a file with a pooled buffer, build loaders and engine tasks,
 * and look up ViewModels.
 */
package androidx.lifecycle

import android.app.ActionBar
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.CorruptionException
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.common.ParserException
import androidx.media3.datasource.AssetDataSource.AssetDataSourceException
import androidx.media3.datasource.ContentDataSource.ContentDataSourceException
import androidx.media3.datasource.FileDataSource.FileDataSourceException
import androidx.media3.datasource.HttpDataSource.HttpDataSourceException
import androidx.media3.datasource.RawResourceDataSource.RawResourceDataSourceException
import androidx.media3.datasource.UdpDataSource.UdpDataSourceException
import appbar.ActionBarSupport
import appbar.CompatActivity
import appbar.ToggleDelegate
import appcontext.AppContext
import appcontext.ContextCommand
import arraypool.BufferPool
import colors.ColorCodes
import di.CachedProvider
import dialogfactory.MessageDialogs
import app.cloud.callback.DialogButtons
import dialogs.MessageDialogFragment
import app.cloud.callback.MessageSource
import diskcache.CacheProvider
import encoders.DataEncoder
import encoders.EncodeOptions
import engine.ContextOptions
import engine.DecodeTask
import engine.EngineTask
import engine.ReleaseListener
import engine.TaskListener
import errorkinds.ErrorKind
import errors.LabelError
import errorui.ErrorPresenter
import executors.TaskExecutor
import extractor.CryptoInfo
import extractor.InputSource
import extractor.UnseekableMap
import extras.NoExtras
import factories.IndexedFactory
import flows.ValueFlow
import fragments.BaseFragment
import graphics.ToggleDrawable
import holders.ValueHolder
import labelpicker.ClosePickerBlock
import labelpicker.ErrorSwitchMap
import labelpicker.LabelPickerScreen
import labels.LabelScreenCallbacks
import labels.LabelSelection
import labelstate.LabelPickerState
import launcher.Launcher
import loaders.ConfiguredLoader
import loaders.Loader
import loaders.LoaderConfig
import loaders.LoaderFactory
import loaders.MultiLoaderFactory
import loaders.SizedCache
import mkv.MkvParser
import mkv.MkvTrack
import modelcache.ModelCacheLoader
import modules.AppModule
import modules.ModuleProvider
import pools.InstanceSource
import providers.ValueProvider
import results.FragmentResults
import slots.SlotHolder
import store.CorruptionCallback
import store.TypedStore
import util.Bundles
import util.Checks
import util.LongList
import viewcommands.ViewCommand
import vmresolve.ModelResolver
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.io.OutputStream
import java.util.Arrays
import java.util.Collections

/**
 * Multi-purpose delegate: [u] selects the role and [v] holds the wrapped object.
 */
class U_2 : CorruptionCallback, InstanceSource, TypedStore, ToggleDelegate, ViewCommand, LabelScreenCallbacks, LoaderFactory, DataEncoder {

    /**
     * The role selector. It is set once by a constructor, and only d() and i() read it to pick a
     * branch; every other method trusts that v already holds the type it casts to.
     */
    @JvmField
    var u: Int = 0

    /**
     * The wrapped object, whose expected type depends on the method called. It stays null for kind
     * 16 and is never reassigned after construction.
     */
    @JvmField
    var v: Any? = null

    constructor(kind: Int, view: View, group: ViewGroup) {
        u = kind
        v = view
    }

    constructor(kind: Int, target: Any?) {
        u = kind
        v = target
    }

    constructor(first: U_2, second: U_2) {
        u = 27
        com.bumptech.glide.d_2.i(first, "creds1")
        v = first
    }

    /**
     * Kind 5. Copying builder.a into a fresh HashMap before wrapping it read-only means later
     * changes to the builder's map are not seen through v.
     */
    constructor(builder: com.bumptech.glide.f_2) {
        u = 5
        v = Collections.unmodifiableMap(HashMap(builder.a))
    }

    /**
     * Kind 14 wraps a ContextOptions built from the given context.
     */
    constructor(context: Context) {
        u = 14
        val options = ContextOptions(context)
        v = options
    }

    constructor(kind: Int) {
        u = kind
        // Kind 24 supplies the LoaderConfig that i() uses. Kind 29 nests a kind-25 U_2, which i()
        // passes to ModelCacheLoader. Any other kind gets an empty LinkedHashMap with capacity (8
        // / 0.75 + 1).toInt() = 11, so eight entries stay under the default 0.75 load factor (11 ×
        // 0.75 = 8.25) without a resize.
        when (kind) {
            16 -> {}
            24 -> v = LoaderConfig(7)
            25 -> v = SizedCache(500L)
            29 -> v = U_2(25)
            else -> v = LinkedHashMap<Any?, Any?>((8 / 0.75f + 1.0f).toInt())
        }
    }

    // Kind 30: a crash report's stack frame (pc, symbol, file, offset, importance), as TaskHolder builds it.
    constructor(pc: Long, symbol: String, file: String?, offset: Long, importance: Int) {
        u = 30
        // Consumers read this array by position, so the order pc, symbol, file, offset, importance
        // must not change.
        v = arrayOf<Any?>(pc, symbol, file, offset, importance)
    }

    /**
     * Kind 0 wraps a ModelResolver over the given store and factory with empty extras; x() is the
     * method that reads it.
     */
    constructor(store: V_2, factory: T_2) {
        u = 0
        val extras = NoExtras.EMPTY
        v = ModelResolver(store, factory, extras)
    }

    /**
     * String-valued elements. Codec id, name and language are written to the current track after
     * requireTrack(id) checks that a track is open. For 17026 (DocType), any value other than
     * "webm" or "matroska" aborts parsing. Ids not listed here are ignored.
     */
    @Throws(ParserException::class)
    fun A(value: String?, id: Int) {
        val parser = v as MkvParser
        when (id) {
            134 -> {
                parser.requireTrack(id)
                parser.currentTrack.codecId = value
            }
            17026 -> if ("webm" != value && "matroska" != value) {
                throw ParserException.createForMalformedContainer("DocType $value not supported", null)
            }
            21358 -> {
                parser.requireTrack(id)
                parser.currentTrack.name = value
            }
            2274716 -> {
                parser.requireTrack(id)
                parser.currentTrack.language = value
            }
        }
    }

    /**
     * The wrapped object must be a one-argument function. The corruption callback just invokes it
     * with the exception and returns whatever it yields.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(ex: CorruptionException?): Any? {
        return (v as (CorruptionException?) -> Any?)(ex)
    }

    /**
     * Forwards to the wrapped TypedStore, passing the transform inside a new suspend lambda.
     */
    override suspend fun b(transform: suspend (Any?) -> Any?): Any? {
        return (v as TypedStore).b { transform(it) }
    }

    override fun c(): ValueFlow {
        return (v as TypedStore).c()
    }

    /**
     * Kind 10 builds a DecodeTask from the ValueHolder's cache provider and pool. Every other kind
     * expects a SlotHolder. Its first to fourth slots become the four executors in that order, the
     * fifth becomes the task listener, the sixth the release listener and the seventh the pool, so
     * the slot layout is fixed.
     */
    override fun d(): Any {
        when (u) {
            10 -> {
                val holder = v as ValueHolder
                val cacheProvider = holder.cacheProvider as CacheProvider
                val pool = holder.pool as AppModule
                return DecodeTask(cacheProvider, pool)
            }
            else -> {
                val defaultTask = EngineTask.DEFAULT
                val slots = v as SlotHolder
                val firstExecutor = slots.first as TaskExecutor
                val taskListener = slots.fifth as TaskListener
                val releaseListener = slots.sixth as ReleaseListener
                val secondExecutor = slots.second as TaskExecutor
                val thirdExecutor = slots.third as TaskExecutor
                val fourthExecutor = slots.fourth as TaskExecutor
                val pool = slots.seventh as AppModule
                return EngineTask(firstExecutor, secondExecutor, thirdExecutor, fourthExecutor, taskListener, releaseListener, pool)
            }
        }
    }

    /**
     * Returns true only when the activity has an action bar and the DISPLAY_HOME_AS_UP bit is set
     * in its display options; with no action bar it returns false.
     */
    override fun e(): Boolean {
        val actionBar = (v as Activity).actionBar
        return actionBar != null && (actionBar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP) != 0
    }

    /**
     * Pairs with k(): this call hides the label picker's progress dialog and k() shows it.
     */
    override suspend fun f() {
        val helper = ((v as LabelPickerState).screen as LabelPickerScreen).progressDialogHelper
        helper.dismiss()
    }

    /**
     * Reads homeAsUpIndicator under actionBarStyle through m()'s themed context, so the drawable
     * matches the action bar's theme. The TypedArray is recycled once the drawable is taken out,
     * and the result is null if the theme does not define the attribute.
     */
    override fun g(): Drawable? {
        val array = m()
            .obtainStyledAttributes(null, intArrayOf(android.R.attr.homeAsUpIndicator),
                android.R.attr.actionBarStyle, 0)
        val drawable = array.getDrawable(0)
        array.recycle()
        return drawable
    }

    /**
     * Closes the drawer with animation only when it is open and its lock mode is not 2
     * (DrawerLayout's LOCK_MODE_LOCKED_OPEN). The true result tells the caller the event was
     * consumed. A null view throws at view!!.
     */
    override fun h(view: View?): Boolean {
        val drawer = v as DrawerLayout
        if (drawer.isDrawerOpen(view!!) && drawer.getDrawerLockMode(view) != 2) {
            drawer.closeDrawer(view, true)
            return true
        }
        return false
    }

    /**
     * Kind 24 gets a ConfiguredLoader over the LoaderConfig set by the kind-24 constructor. Any
     * other kind expects v to be a U_2, as kind 29 sets up. The factories argument is not read.
     */
    override fun i(factories: MultiLoaderFactory?): Loader {
        return when (u) {
            24 -> ConfiguredLoader(1, v as LoaderConfig)
            else -> ModelCacheLoader(v as U_2)
        }
    }

    override suspend fun k() {
        val helper = ((v as LabelPickerState).screen as LabelPickerScreen).progressDialogHelper
        helper.show()
    }

    /**
     * Does nothing when the activity has no action bar.
     */
    override fun l(resId: Int) {
        val actionBar = (v as Activity).actionBar
        if (actionBar != null) {
            ActionBarSupport.setHomeDescription(actionBar, resId)
        }
    }

    /**
     * Prefers the action bar's themed context so that resources resolved for it (see g()) follow
     * the action bar theme; it falls back to the activity itself.
     */
    override fun m(): Context {
        val activity = v as Activity
        val actionBar = activity.actionBar
        return if (actionBar != null) actionBar.themedContext else activity
    }

    fun n(command: ContextCommand?) {
        val context = AppContext.current()
        val next = ContextCommand(1)
        com.bumptech.glide.d_2.i(context, "context")
        (v as U_2).n(next)
    }

    override suspend fun o() {
        val state = v as LabelPickerState
        val errorType = state.errorType as LabelError?
        val branch = if (errorType == null) -1 else ErrorSwitchMap.`$SwitchMap$m7$c_2`[errorType.ordinal]
        // A null error type maps to -1 and so to no dialog. Otherwise the enum ordinal goes
        // through the switch map: 1 or 2 picks the photo title, 3 or 4 the movie title, 5 the
        // generic title, and any other result shows nothing.
        val titleRes: Int? = when (branch) {
            1, 2 -> jp.co.ralsanor.mypocket.cloud.R.string.add_photo_failed_title
            3, 4 -> jp.co.ralsanor.mypocket.cloud.R.string.add_movie_failed_title
            5 -> jp.co.ralsanor.mypocket.cloud.R.string.add_failed_title
            else -> null
        }
        if (titleRes != null) {
            val screen: BaseFragment = state.screen as LabelPickerScreen
            val buttons = DialogButtons.OK
            val dialog = MessageDialogFragment()
            val arguments = Bundles.of("title_res", titleRes, "type", buttons)
            // The dialog closes itself when its host pauses, and its body text is taken from the
            // error_try_again resource rather than a literal string.
            arguments.putBoolean("dismiss_on_paused", true)
            arguments.putSerializable("message_type", MessageSource.RESOURCE)
            arguments.putInt("message_res", jp.co.ralsanor.mypocket.cloud.R.string.error_try_again)
            dialog.arguments = arguments
            // Suspends until the dialog reports back, so o() does not return while the dialog is
            // still on screen.
            dialog.showAndAwait(screen.manager(), screen)
        }
    }

    /**
     * Copies the input stream into the file using a pooled buffer.
     */
    override fun p(data: Any, file: File, options: EncodeOptions?): Boolean {
        // The input stream is never closed here, so the caller keeps ownership of it.
        val input = data as InputStream
        val bufferType = ByteArray::class.java
        val pool = v as BufferPool
        // Takes a 64 KiB byte array from the pool. The finally block always gives it back, so a
        // failure cannot leak pooled buffers.
        val buffer = pool.obtain(65536, bufferType) as ByteArray
        var success = false
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            // Each read returns at most 65536 bytes. A 150,000-byte stream could arrive as 65536,
            // 65536 and 18928 bytes, followed by -1 to end the loop, and only the bytes actually
            // read are written.
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                out.write(buffer, 0, read)
            }
            // Closing inside the try means a flush or close failure is caught as IOException and
            // leaves success false. The second close in the finally only covers the failure path,
            // and its errors are ignored.
            out.close()
            success = true
        } catch (e: IOException) {
            // A failure is logged only when the "StreamEncoder" tag is loggable at DEBUG; the
            // caller sees it only as a false return.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (out != null) {
                try {
                    out.close()
                } catch (ignored: IOException) {
                }
            }
            pool.release(buffer)
        }
        return success
    }

    override suspend fun q(message: String?) {
        // Shows an AUTH_ERROR presentation with the given message on the screen's host activity,
        // which must be a CompatActivity.
        val screen: BaseFragment = (v as LabelPickerState).screen as LabelPickerScreen
        val presenter = ErrorPresenter()
        val activity = screen.hostActivity() as CompatActivity
        presenter.present(activity, ErrorKind.AUTH_ERROR, message)
    }

    /**
     * Records the chosen label, then suspends on a result dialog whose message counts both item
     * lists. For example, 3 primary and 2 secondary items format the message with 5.
     */
    override suspend fun r(selection: LabelSelection, labelName: String?) {
        val state = v as LabelPickerState
        LabelPickerState.recordLabel(state, selection, labelName)
        val formatArgs = arrayOfNulls<Any>(1)
        val primaryCount = selection.primaryItems.size
        val total = selection.secondaryItems.size + primaryCount
        val screen: BaseFragment = state.screen as LabelPickerScreen
        formatArgs[0] = total
        val message: String = screen.string(jp.co.ralsanor.mypocket.cloud.R.string.label_attach_result_message, *formatArgs)
        MessageDialogs.create(jp.co.ralsanor.mypocket.cloud.R.string.label_attach_result_title, message, DialogButtons.OK).showAndAwait(screen.manager(), screen)
    }

    /**
     * The fragment result is set before ClosePickerBlock is launched, so whatever listens on
     * "LabelPickerDialogFragment_request_key" gets event kind 1 and the label name along with the
     * close.
     */
    override fun s(selection: LabelSelection?, labelName: String) {
        val state = v as LabelPickerState
        LabelPickerState.recordLabel(state, selection, labelName)
        val screen = state.screen as LabelPickerScreen
        val eventKind = 1
        val results = arrayOf<Pair<String, Any>>(
            Pair("result_event_key", eventKind),
            Pair("result_label_name", labelName),
        )
        FragmentResults.setResult(screen, "LabelPickerDialogFragment_request_key", com.google.android.gms.internal.play_billing.E_2.a(results))
        Launcher.launch(N_2.g(screen), null, ClosePickerBlock(screen, null), 3)
    }

    /**
     * Sets the indicator and its content description together, or neither when the activity has no
     * action bar.
     */
    override fun t(indicator: ToggleDrawable?, resId: Int) {
        val actionBar = (v as Activity).actionBar
        if (actionBar != null) {
            ActionBarSupport.setHomeIndicator(actionBar, indicator)
            ActionBarSupport.setHomeDescription(actionBar, resId)
        }
    }

    /**
     * Binary elements. For ids 161 and 163 a block is read through a state machine in
     * parser.blockState. State 0 reads the track number, state 1 reads the header and lace sizes,
     * and state 2 writes the samples. Because the state lives in the parser, a read that is
     * interrupted can resume on the next call. The other ids read or skip fixed payloads. Any id
     * not handled here throws, unlike A, w and y, which ignore unknown ids.
     */
    @Throws(
        ParserException::class, AssetDataSourceException::class, ContentDataSourceException::class,
        FileDataSourceException::class, HttpDataSourceException::class,
        RawResourceDataSourceException::class, UdpDataSourceException::class,
        EOFException::class, InterruptedIOException::class,
    )
    fun u(id: Int, size: Int, input: InputSource) {
        val parser = v as MkvParser
        val tracks = parser.tracks
        // Header bytes 0–1 hold the relative timecode, byte 2 the flags and byte 3 the lace count,
        // so lace sizes start at scratch index 4.
        var offset = 4
        when (id) {
            161, 163 -> {
                val state = parser.blockState
                val header = parser.blockScratch
                if (state == 0) {
                    val varIntDecoder = parser.varIntDecoder
                    // The track number is an unsigned varint of up to 8 bytes. Its length is kept
                    // because every size computed later subtracts it from the element size.
                    parser.blockTrackNumber = varIntDecoder.readUnsigned(input, false, true, 8).toInt()
                    parser.blockTrackNumberLength = varIntDecoder.lastLength
                    parser.blockDurationUs = -9223372036854775807L
                    parser.blockState = 1
                    header.reset(0)
                }
                // If no track is registered under the number, the rest of the element is skipped
                // and the state goes back to 0, so blocks of unknown tracks are dropped without
                // error.
                val track = tracks.get(parser.blockTrackNumber) as MkvTrack?
                if (track == null) {
                    input.skipFully(size - parser.blockTrackNumberLength)
                    parser.blockState = 0
                    return
                }
                // The track output must already be set up.
                track.output!!
                // When a read resumes in state 2, the header work is skipped and sample writing
                // continues from sampleIndex.
                if (parser.blockState == 1) {
                    parser.readScratch(input, 3)
                    // Lacing type is held in bits 1-2 of the flags byte.
                    val lacing = (header.data[2].toInt() and 6) shr 1
                    if (lacing == 0) {
                        // No lacing.
                        parser.sampleCount = 1
                        // The sizes array grows only when it is too small, and at least doubles,
                        // so later blocks reuse it without reallocating.
                        var sizes = parser.sampleSizes
                        if (sizes == null) {
                            sizes = IntArray(1)
                        } else if (sizes.size < 1) {
                            sizes = IntArray(Math.max(sizes.size * 2, 1))
                        }
                        parser.sampleSizes = sizes
                        // Without lacing there is one sample filling the element after the track
                        // number and the 3 header bytes. For example, size 1000 with a 1-byte
                        // track number gives 996.
                        sizes[0] = size - parser.blockTrackNumberLength - 3
                    } else {
                        parser.readScratch(input, 4)
                        // The stored count is one less than the real number of samples, so a byte
                        // value of 2 means 3 samples.
                        val count = (header.data[3].toInt() and 0xff) + 1
                        parser.sampleCount = count
                        var sizes = parser.sampleSizes
                        if (sizes == null) {
                            sizes = IntArray(count)
                        } else if (sizes.size < count) {
                            sizes = IntArray(Math.max(sizes.size * 2, count))
                        }
                        parser.sampleSizes = sizes
                        if (lacing != 2) {
                            if (lacing == 1) {
                                // Xiph lacing: each size is a run of 255s ended by a smaller byte.
                                var sizeSum = 0
                                // Every size except the last is coded explicitly. The last takes
                                // what remains: size minus track-number length minus
                                // header-and-size bytes minus the other sizes.
                                for (lace in 0 until parser.sampleCount - 1) {
                                    sizes[lace] = 0
                                    while (true) {
                                        parser.readScratch(input, offset + 1)
                                        val laceByte = header.data[offset].toInt() and 0xff
                                        offset++
                                        sizes[lace] += laceByte
                                        if (laceByte != 255) break
                                    }
                                    sizeSum += sizes[lace]
                                }
                                sizes[parser.sampleCount - 1] = size - parser.blockTrackNumberLength - offset - sizeSum
                            } else {
                                if (lacing != 3) {
                                    throw ParserException.createForMalformedContainer("Unexpected lacing value: $lacing", null)
                                }
                                // EBML lacing: the first size is unsigned, later ones are signed differences.
                                var sizeSum = 0
                                // Each size is a varint whose leading 1 bit marks its length: 1
                                // byte when the top bit is set, 2 when the next bit is set, and so
                                // on.
                                for (lace in 0 until parser.sampleCount - 1) {
                                    sizes[lace] = 0
                                    var next = offset + 1
                                    parser.readScratch(input, next)
                                    // An all-zero first byte has no length marker bit, so the size
                                    // cannot be decoded.
                                    if (header.data[offset].toInt() == 0) {
                                        throw ParserException.createForMalformedContainer("No valid varint length mask found", null)
                                    }
                                    var encoded = 0L
                                    for (bit in 0 until 8) {
                                        val mask = 1 shl (7 - bit)
                                        if ((header.data[offset].toInt() and mask) != 0) {
                                            val end = next + bit
                                            parser.readScratch(input, end)
                                            // The marker bit is cleared and the following bytes
                                            // are shifted in big-endian order. For example, 0x83
                                            // decodes to 3.
                                            encoded = (header.data[offset].toInt() and 0xff and mask.inv()).toLong()
                                            while (next < end) {
                                                encoded = (encoded shl 8) or (header.data[next].toInt() and 0xff).toLong()
                                                next++
                                            }
                                            if (lace > 0) {
                                                // Later sizes are signed differences, stored with a
                                                // bias of 2^(7·length−1)−1. For a 1-byte value the
                                                // bias is 63, so 0xC0 decodes to 64−63 = +1 and is
                                                // then added to the previous size.
                                                encoded -= (1L shl (bit * 7 + 6)) - 1L
                                            }
                                            break
                                        }
                                    }
                                    offset = next
                                    // The range is checked while the value is still a Long, so a
                                    // corrupt size fails instead of silently wrapping to an Int.
                                    if (encoded < -2147483648L || encoded > 2147483647L) {
                                        throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null)
                                    }
                                    var laceSize = encoded.toInt()
                                    if (lace != 0) {
                                        laceSize += sizes[lace - 1]
                                    }
                                    sizes[lace] = laceSize
                                    sizeSum += laceSize
                                }
                                sizes[parser.sampleCount - 1] = size - parser.blockTrackNumberLength - offset - sizeSum
                            }
                        } else {
                            // Fixed-size lacing.
                            val total = size - parser.blockTrackNumberLength - 4
                            val samples = parser.sampleCount
                            Arrays.fill(sizes, 0, samples, total / samples)
                        }
                    }
                    val headerBytes = header.data
                    // Byte 0 stays signed, so the 16-bit relative timecode can be negative. The
                    // bytes 0xFF 0xF6 give −10 before scaling and adding the cluster time.
                    val relativeTimecode = (headerBytes[0].toInt() shl 8) or (headerBytes[1].toInt() and 0xff)
                    val clusterTimecode = parser.clusterTimecodeUs
                    parser.blockTimeUs = parser.scaleTimecode(relativeTimecode.toLong()) + clusterTimecode
                    // The flag is 1 when the track type is 2, or when the element is 163 and bit
                    // 0x80 of the flags byte is set; otherwise it is 0.
                    parser.blockFlags = if (track.type != 2 && (id != 163 || (header.data[2].toInt() and 0x80) != 128)) 0 else 1
                    parser.blockState = 2
                    parser.sampleIndex = 0
                }
                if (id == 163) {
                    // For 163 each sample is committed right away. Sample i is stamped at
                    // blockTime + i × defaultSampleDurationNs / 1000, so with a 20,000,000 ns
                    // duration the third sample (i = 2) lands 40,000 µs after the block time.
                    while (parser.sampleIndex < parser.sampleCount) {
                        val written = parser.writeSampleData(input, track, parser.sampleSizes[parser.sampleIndex], false)
                        val blockTime = parser.blockTimeUs
                        parser.commitSample(track, parser.sampleIndex * track.defaultSampleDurationNs / 1000 + blockTime, parser.blockFlags, written, 0)
                        parser.sampleIndex++
                    }
                    parser.blockState = 0
                    return
                }
                // For 161 the byte counts actually written are stored back into sampleSizes and no
                // commit happens here. blockState stays 2, which is what lets element 165 read
                // afterwards attach data to this block.
                while (parser.sampleIndex < parser.sampleCount) {
                    val index = parser.sampleIndex
                    val sizes = parser.sampleSizes
                    sizes[index] = parser.writeSampleData(input, track, sizes[index], true)
                    parser.sampleIndex++
                }
            }
            165 -> {
                // Additional data is read only while a block is pending. It is kept only when
                // blockAddId is 4 and the track codec is "V_VP9"; otherwise it is skipped.
                if (parser.blockState == 2) {
                    val track = tracks.get(parser.blockTrackNumber) as MkvTrack
                    if (parser.blockAddId == 4 && "V_VP9" == track.codecId) {
                        val additional = parser.blockAdditionalData
                        additional.reset(size)
                        input.readFully(additional.data, 0, size, false)
                    } else {
                        input.skipFully(size)
                    }
                }
            }
            16877 -> {
                parser.requireTrack(id)
                val track = parser.currentTrack
                val addIdType = track.blockAddIdType
                // Extra data is kept only for these two blockAddIdType values, which y() sets
                // under id 16871; other types are skipped.
                if (addIdType != 1685485123 && addIdType != 1685480259) {
                    input.skipFully(size)
                } else {
                    val bytes = ByteArray(size)
                    track.blockAddIdExtraData = bytes
                    input.readFully(bytes, 0, size, false)
                }
            }
            16981 -> {
                parser.requireTrack(id)
                val bytes = ByteArray(size)
                parser.currentTrack.sampleStrippedBytes = bytes
                input.readFully(bytes, 0, size, false)
            }
            18402 -> {
                // The key id is read into a fresh array before requireTrack. Encryption info for
                // the current track is then built from it.
                val keyId = ByteArray(size)
                input.readFully(keyId, 0, size, false)
                parser.requireTrack(id)
                parser.currentTrack.cryptoData = CryptoInfo(1, 0, 0, keyId)
            }
            21419 -> {
                val scratch = parser.scratch
                // The payload is right-aligned in a zeroed 4-byte scratch and read as a big-endian
                // unsigned int, so the write position 4 − size requires size to be at most 4. For
                // example, the bytes 0x12 0x34 give 0x1234 (4660).
                Arrays.fill(scratch.data, 0.toByte())
                input.readFully(scratch.data, 4 - size, size, false)
                scratch.setPosition(0)
                parser.seekEntryId = scratch.readUnsignedInt().toInt()
            }
            25506 -> {
                parser.requireTrack(id)
                val bytes = ByteArray(size)
                parser.currentTrack.codecPrivate = bytes
                input.readFully(bytes, 0, size, false)
            }
            30322 -> {
                parser.requireTrack(id)
                val bytes = ByteArray(size)
                parser.currentTrack.projectionData = bytes
                input.readFully(bytes, 0, size, false)
            }
            else -> throw ParserException.createForMalformedContainer("Unexpected id: $id", null)
        }
    }

    /**
     * Wires seven slots from the module, which must already be set. Slots first and second are
     * cached providers for module indices 0 and 2, while third is a plain provider for index 1.
     * Slots fourth to seventh combine those same three providers and differ only in the factory
     * index (2, 3, 0, 1).
     */
    fun v(): SlotHolder {
        val module = v as AppModule?
        if (module == null) {
            throw IllegalStateException(AppModule::class.java.canonicalName + " must be set")
        }
        val holder = SlotHolder()
        holder.first = CachedProvider.of(ModuleProvider(module, 0))
        val second: ValueProvider = CachedProvider.of(ModuleProvider(module, 2))
        holder.second = second
        val third = ModuleProvider(module, 1)
        holder.third = third
        val firstForFourth = holder.first as ValueProvider
        holder.fourth = CachedProvider.of(IndexedFactory(firstForFourth, second, third, 2))
        val firstForFifth = holder.first as ValueProvider
        val secondForFifth = holder.second as ValueProvider
        val thirdForFifth = holder.third as ModuleProvider
        holder.fifth = CachedProvider.of(IndexedFactory(firstForFifth, secondForFifth, thirdForFifth, 3))
        val firstForSixth = holder.first as ValueProvider
        val secondForSixth = holder.second as ValueProvider
        val thirdForSixth = holder.third as ModuleProvider
        holder.sixth = CachedProvider.of(IndexedFactory(firstForSixth, secondForSixth, thirdForSixth, 0))
        val firstForSeventh = holder.first as ValueProvider
        val secondForSeventh = holder.second as ValueProvider
        val thirdForSeventh = holder.third as ModuleProvider
        holder.seventh = CachedProvider.of(IndexedFactory(firstForSeventh, secondForSeventh, thirdForSeventh, 1))
        return holder
    }

    /**
     * Float elements. The sample rate and the duration are truncated to whole numbers, and colour,
     * luminance and projection values are stored as Float on the current track. Ids not listed
     * here are ignored.
     */
    @Throws(ParserException::class)
    fun w(id: Int, value: Double) {
        val parser = v as MkvParser
        when (id) {
            181 -> {
                parser.requireTrack(id)
                parser.currentTrack.sampleRate = value.toInt()
            }
            17545 -> parser.durationTimecode = value.toLong()
            21969 -> {
                parser.requireTrack(id)
                parser.currentTrack.primaryRChromaticityX = value.toFloat()
            }
            21970 -> {
                parser.requireTrack(id)
                parser.currentTrack.primaryRChromaticityY = value.toFloat()
            }
            21971 -> {
                parser.requireTrack(id)
                parser.currentTrack.primaryGChromaticityX = value.toFloat()
            }
            21972 -> {
                parser.requireTrack(id)
                parser.currentTrack.primaryGChromaticityY = value.toFloat()
            }
            21973 -> {
                parser.requireTrack(id)
                parser.currentTrack.primaryBChromaticityX = value.toFloat()
            }
            21974 -> {
                parser.requireTrack(id)
                parser.currentTrack.primaryBChromaticityY = value.toFloat()
            }
            21975 -> {
                parser.requireTrack(id)
                parser.currentTrack.whitePointChromaticityX = value.toFloat()
            }
            21976 -> {
                parser.requireTrack(id)
                parser.currentTrack.whitePointChromaticityY = value.toFloat()
            }
            21977 -> {
                parser.requireTrack(id)
                parser.currentTrack.maxMasteringLuminance = value.toFloat()
            }
            21978 -> {
                parser.requireTrack(id)
                parser.currentTrack.minMasteringLuminance = value.toFloat()
            }
            30323 -> {
                parser.requireTrack(id)
                parser.currentTrack.projectionPoseYaw = value.toFloat()
            }
            30324 -> {
                parser.requireTrack(id)
                parser.currentTrack.projectionPosePitch = value.toFloat()
            }
            30325 -> {
                parser.requireTrack(id)
                parser.currentTrack.projectionPoseRoll = value.toFloat()
            }
        }
    }

    /**
     * The key is a fixed prefix plus the class's qualified name, so every lookup of the same class
     * resolves to the same model. Local and anonymous classes have no qualified name and are
     * rejected.
     */
    fun x(modelClass: Class<*>): S_2 {
        val modelKClass = modelClass.kotlin
        val qualifiedName = modelKClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
        return (v as ModelResolver).getModel(modelKClass, key)
    }

    /**
     * Unsigned-integer elements. Ids such as 20529, 17029 and 18401 only validate the value and
     * throw on unsupported settings. Track fields require an open track. Timecodes for 155, 179
     * and 231 go through scaleTimecode. Ids not listed here are ignored.
     */
    @Throws(ParserException::class)
    fun y(value: Long, id: Int) {
        val parser = v as MkvParser
        when (id) {
            20529 -> if (value != 0L) {
                throw ParserException.createForMalformedContainer("ContentEncodingOrder $value not supported", null)
            }
            20530 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("ContentEncodingScope $value not supported", null)
            }
            131 -> {
                parser.requireTrack(id)
                parser.currentTrack.type = value.toInt()
            }
            136 -> {
                parser.requireTrack(id)
                parser.currentTrack.flagDefault = value == 1L
            }
            155 -> parser.blockDurationUs = parser.scaleTimecode(value)
            159 -> {
                parser.requireTrack(id)
                parser.currentTrack.channelCount = value.toInt()
            }
            176 -> {
                parser.requireTrack(id)
                parser.currentTrack.width = value.toInt()
            }
            179 -> {
                parser.requireCuePoint(id)
                parser.cueTimes.add(parser.scaleTimecode(value))
            }
            186 -> {
                parser.requireTrack(id)
                parser.currentTrack.height = value.toInt()
            }
            215 -> {
                parser.requireTrack(id)
                parser.currentTrack.number = value.toInt()
            }
            231 -> parser.clusterTimecodeUs = parser.scaleTimecode(value)
            238 -> parser.blockAddId = value.toInt()
            // Only the first position within a cue point is stored. The flag is cleared again when
            // z() sees id 187, so each cue point adds one position.
            241 -> if (!parser.cuePositionSeen) {
                parser.requireCuePoint(id)
                parser.cuePositions.add(value)
                parser.cuePositionSeen = true
            }
            251 -> parser.hasReferenceBlock = true
            16871 -> {
                parser.requireTrack(id)
                parser.currentTrack.blockAddIdType = value.toInt()
            }
            16980 -> if (value != 3L) {
                throw ParserException.createForMalformedContainer("ContentCompAlgo $value not supported", null)
            }
            17029 -> if (value < 1L || value > 2L) {
                throw ParserException.createForMalformedContainer("DocTypeReadVersion $value not supported", null)
            }
            17143 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("EBMLReadVersion $value not supported", null)
            }
            18401 -> if (value != 5L) {
                throw ParserException.createForMalformedContainer("ContentEncAlgo $value not supported", null)
            }
            18408 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("AESSettingsCipherMode $value not supported", null)
            }
            // The stored value is relative to the segment, so adding segmentPosition turns it into
            // an absolute stream offset.
            21420 -> parser.seekEntryPosition = value + parser.segmentPosition
            21432 -> {
                val mode = value.toInt()
                parser.requireTrack(id)
                // Values 0, 1, 3 and 15 map to the internal codes 0, 2, 1 and 3; any other value
                // leaves the track's stereoMode unchanged (−1 on a fresh track).
                when (mode) {
                    0 -> parser.currentTrack.stereoMode = 0
                    1 -> parser.currentTrack.stereoMode = 2
                    3 -> parser.currentTrack.stereoMode = 1
                    15 -> parser.currentTrack.stereoMode = 3
                }
            }
            21680 -> {
                parser.requireTrack(id)
                parser.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                parser.requireTrack(id)
                parser.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                parser.requireTrack(id)
                parser.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                parser.requireTrack(id)
                parser.currentTrack.flagForced = value == 1L
            }
            21938 -> {
                parser.requireTrack(id)
                val track = parser.currentTrack
                track.hasColorInfo = true
                track.bitsPerChannel = value.toInt()
            }
            21998 -> {
                parser.requireTrack(id)
                parser.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                parser.requireTrack(id)
                parser.currentTrack.codecDelayNs = value
            }
            22203 -> {
                parser.requireTrack(id)
                parser.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                parser.requireTrack(id)
                parser.currentTrack.audioBitDepth = value.toInt()
            }
            30114 -> parser.discardPaddingNs = value
            30321 -> {
                parser.requireTrack(id)
                when (value.toInt()) {
                    0 -> parser.currentTrack.projectionType = 0
                    1 -> parser.currentTrack.projectionType = 1
                    2 -> parser.currentTrack.projectionType = 2
                    3 -> parser.currentTrack.projectionType = 3
                }
            }
            2352003 -> {
                parser.requireTrack(id)
                parser.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            2807729 -> parser.timecodeScale = value
            21945 -> {
                parser.requireTrack(id)
                // The codes are swapped: 1 becomes 2 and 2 becomes 1, while other values leave
                // colorRange as it was.
                when (value.toInt()) {
                    1 -> parser.currentTrack.colorRange = 2
                    2 -> parser.currentTrack.colorRange = 1
                }
            }
            21946 -> {
                parser.requireTrack(id)
                // ColorCodes returns −1 for values it cannot map, and in that case the track keeps
                // its previous transfer. Id 21947 below marks hasColorInfo even when its value is
                // unmapped.
                val transfer = ColorCodes.transferOf(value.toInt())
                if (transfer != -1) {
                    parser.currentTrack.colorTransfer = transfer
                }
            }
            21947 -> {
                parser.requireTrack(id)
                parser.currentTrack.hasColorInfo = true
                val colorSpace = ColorCodes.colorSpaceOf(value.toInt())
                if (colorSpace != -1) {
                    parser.currentTrack.colorSpace = colorSpace
                }
            }
            21948 -> {
                parser.requireTrack(id)
                parser.currentTrack.maxContentLuminance = value.toInt()
            }
            21949 -> {
                parser.requireTrack(id)
                parser.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    /**
     * Start of a master element. The parser's output must be set before any of these branches run.
     * Id 174 opens a new current track, which later y, w, A and u calls fill in until the next
     * track starts.
     */
    @Throws(ParserException::class)
    fun z(id: Int, position: Long, size: Long) {
        val parser = v as MkvParser
        Checks.requireState(parser.output)
        when (id) {
            // A new block group clears the reference flag and the discard padding, so neither
            // carries over from the previous group.
            160 -> {
                parser.hasReferenceBlock = false
                parser.discardPaddingNs = 0L
            }
            174 -> {
                // Fields without a value in the stream use defaults. Unknown dimensions and colour
                // values are −1, luminance defaults to 1000 and 200, and audio defaults to 1
                // channel at 8000 Hz. The language defaults to "eng" and the track is marked
                // default.
                val track = MkvTrack()
                track.width = -1
                track.height = -1
                track.bitsPerChannel = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionType = -1
                track.projectionPoseYaw = 0.0f
                track.projectionPosePitch = 0.0f
                track.projectionPoseRoll = 0.0f
                track.projectionData = null
                track.stereoMode = -1
                track.hasColorInfo = false
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagDefault = true
                track.language = "eng"
                parser.currentTrack = track
            }
            187 -> parser.cuePositionSeen = false
            19899 -> {
                // Both seek-entry fields restart at −1 so that a partly read entry cannot reuse
                // the previous entry's id or position.
                parser.seekEntryId = -1
                parser.seekEntryPosition = -1L
            }
            20533 -> {
                parser.requireTrack(id)
                parser.currentTrack.hasContentEncryption = true
            }
            21968 -> {
                parser.requireTrack(id)
                parser.currentTrack.hasColorInfo = true
            }
            408125543 -> {
                val segmentPosition = parser.segmentPosition
                // Seeing the same segment position again is accepted; only a second segment at a
                // different position aborts.
                if (segmentPosition != -1L && segmentPosition != position) {
                    throw ParserException.createForMalformedContainer("Multiple Segment elements not supported", null)
                }
                parser.segmentPosition = position
                parser.segmentSize = size
            }
            475249515 -> {
                // Empty lists are created at the start of each cue section, so times and positions
                // collected by y() start over.
                parser.cueTimes = LongList(0)
                parser.cuePositions = LongList(0)
            }
            // The seek map is published at most once. If cues can be read later, this only marks
            // them pending; otherwise an unseekable map carrying the known duration is sent right
            // away.
            524531317 -> if (!parser.seekMapSent) {
                if (parser.seekForCuesEnabled && parser.cuesPosition != -1L) {
                    // The cues will be read later; the seek map is sent then.
                    parser.cuesPending = true
                } else {
                    parser.output.publishSeekMap(UnseekableMap(parser.durationUs))
                    parser.seekMapSent = true
                }
            }
        }
    }
}
