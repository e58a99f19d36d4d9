// Stand-in for Media3's MatroskaExtractor state and Track (private in the served library), as the
// merged EBML processor of one class reads and writes them: the parse state of the current block,
// the current track, cues, seek entries and the extractor output.
package mkv

import android.util.SparseArray
import androidx.media3.common.C
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import androidx.media3.common.ParserException
import extractor.CryptoInfo
import util.LongList

class MkvTrack {
    @JvmField var name: String? = null
    @JvmField var codecId: String? = null
    @JvmField var number = 0
    @JvmField var type = 0
    @JvmField var defaultSampleDurationNs = 0
    @JvmField var maxBlockAdditionId = 0
    @JvmField var blockAddIdType = 0
    @JvmField var hasContentEncryption = false
    @JvmField var sampleStrippedBytes: ByteArray? = null
    @JvmField var cryptoData: CryptoInfo? = null
    @JvmField var codecPrivate: ByteArray? = null
    @JvmField var blockAddIdExtraData: ByteArray? = null
    @JvmField var width = -1
    @JvmField var height = -1
    @JvmField var bitsPerChannel = -1
    @JvmField var displayWidth = -1
    @JvmField var displayHeight = -1
    @JvmField var displayUnit = 0
    @JvmField var projectionType = -1
    @JvmField var projectionPoseYaw = 0f
    @JvmField var projectionPosePitch = 0f
    @JvmField var projectionPoseRoll = 0f
    @JvmField var projectionData: ByteArray? = null
    @JvmField var stereoMode = -1
    @JvmField var hasColorInfo = false
    @JvmField var colorSpace = -1
    @JvmField var colorTransfer = -1
    @JvmField var colorRange = -1
    @JvmField var maxContentLuminance = 1000
    @JvmField var maxFrameAverageLuminance = 200
    @JvmField var primaryRChromaticityX = -1f
    @JvmField var primaryRChromaticityY = -1f
    @JvmField var primaryGChromaticityX = -1f
    @JvmField var primaryGChromaticityY = -1f
    @JvmField var primaryBChromaticityX = -1f
    @JvmField var primaryBChromaticityY = -1f
    @JvmField var whitePointChromaticityX = -1f
    @JvmField var whitePointChromaticityY = -1f
    @JvmField var maxMasteringLuminance = -1f
    @JvmField var minMasteringLuminance = -1f
    @JvmField var channelCount = 1
    @JvmField var audioBitDepth = -1
    @JvmField var sampleRate = 8000
    @JvmField var codecDelayNs = 0L
    @JvmField var seekPreRollNs = 0L
    @JvmField var flagForced = false
    @JvmField var flagDefault = true
    @JvmField var language: String? = "eng"
    @JvmField var output: TrackOutput? = null
}

/** The extractor output, publishing the seek map. */
class MkvOutput(@JvmField val output: ExtractorOutput) {
    fun publishSeekMap(seekMap: SeekMap) = output.seekMap(seekMap)
}

/** Media3's VarintReader (package-private): reads an EBML variable-length integer. */
class VarIntReader {
    private val scratch = ByteArray(8)
    @JvmField var lastLength = 0

    fun readUnsigned(input: ExtractorInput, allowEndOfInput: Boolean, removeLengthMask: Boolean, maximumAllowedLength: Int): Long {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) return C.RESULT_END_OF_INPUT.toLong()
        val first = scratch[0].toInt() and 0xff
        var length = -1
        for (i in 0 until 8) if (first and (0x80 shr i) != 0) { length = i + 1; break }
        // Media3's VarintReader returns C.RESULT_MAX_LENGTH_EXCEEDED for a too-long length and
        // throws IllegalStateException when the first byte has no set bit. This stub throws a
        // ParserException in both cases.
        if (length == -1 || length > maximumAllowedLength) throw ParserException.createForMalformedContainer("Invalid varint", null)
        input.readFully(scratch, 1, length - 1)
        var value = (if (removeLengthMask) first and (0x80 shr (length - 1)).inv() else first).toLong() and 0xff
        for (i in 1 until length) value = (value shl 8) or (scratch[i].toLong() and 0xff)
        lastLength = length
        return value
    }
}

class MkvParser {
    lateinit var output: MkvOutput
    @JvmField val tracks = SparseArray<MkvTrack>()
    @JvmField var currentTrack = MkvTrack()
    @JvmField val scratch = ParsableByteArray(4)
    @JvmField val blockScratch = ParsableByteArray(8)
    @JvmField val blockAdditionalData = ParsableByteArray()
    @JvmField val varIntDecoder = VarIntReader()
    @JvmField var segmentPosition = -1L
    @JvmField var segmentSize = -1L
    @JvmField var timecodeScale = C.TIME_UNSET
    @JvmField var durationTimecode = C.TIME_UNSET
    @JvmField var seekEntryId = -1
    @JvmField var seekEntryPosition = -1L
    @JvmField var seekForCuesEnabled = false
    @JvmField var cuesPosition = -1L
    @JvmField var cuesPending = false
    @JvmField var seekMapSent = false
    @JvmField var cueTimes = LongList(0)
    @JvmField var cuePositions = LongList(0)
    @JvmField var cuePositionSeen = false
    @JvmField var clusterTimecodeUs = C.TIME_UNSET
    @JvmField var blockState = 0
    @JvmField var blockTimeUs = 0L
    @JvmField var blockDurationUs = C.TIME_UNSET
    @JvmField var blockTrackNumber = 0
    @JvmField var blockTrackNumberLength = 0
    @JvmField var blockFlags = 0
    @JvmField var blockAddId = 0
    @JvmField var sampleCount = 0
    @JvmField var sampleIndex = 0
    @JvmField var sampleSizes = IntArray(1)
    @JvmField var hasReferenceBlock = false
    @JvmField var discardPaddingNs = 0L

    val durationUs: Long
        get() = if (durationTimecode == C.TIME_UNSET) C.TIME_UNSET else scaleTimecode(durationTimecode)

    fun requireTrack(id: Int) {
        // The real extractor requires an open TrackEntry; here a track always exists.
    }

    fun requireCuePoint(id: Int) {
        // The real extractor requires an open Cues element; the lists here always exist.
    }

    fun scaleTimecode(timecode: Long): Long {
        if (timecodeScale == C.TIME_UNSET) throw ParserException.createForMalformedContainer("Can't scale timecode prior to timecodeScale being set.", null)
        return Util.scaleLargeTimestamp(timecode, timecodeScale, 1000)
    }

    /** Reads block header bytes into [blockScratch] until it holds [requiredLength] bytes. */
    fun readScratch(input: ExtractorInput, requiredLength: Int) {
        if (blockScratch.limit() >= requiredLength) return
        if (blockScratch.capacity() < requiredLength) blockScratch.ensureCapacity(Math.max(blockScratch.capacity() * 2, requiredLength))
        input.readFully(blockScratch.data, blockScratch.limit(), requiredLength - blockScratch.limit())
        blockScratch.setLimit(requiredLength)
    }

    /** Passes [size] bytes of sample data to the track's output; returns the bytes written. */
    fun writeSampleData(input: ExtractorInput, track: MkvTrack, size: Int, isBlockGroup: Boolean): Int {
        // isBlockGroup is ignored and the bytes pass through unchanged. Media3's writeSampleData
        // also handles encryption signal bytes, stripped header bytes, NAL length rewriting and
        // subtitle data.
        val out = track.output!!
        var remaining = size
        while (remaining > 0) remaining -= out.sampleData(input, remaining, false)
        return size
    }

    fun commitSample(track: MkvTrack, timeUs: Long, flags: Int, size: Int, offset: Int) {
        // Only the metadata is sent here. Media3's commitSampleToOutput first sets subtitle end
        // times and writes block-additional data.
        track.output!!.sampleMetadata(timeUs, flags, size, offset, track.cryptoData?.data)
    }
}
