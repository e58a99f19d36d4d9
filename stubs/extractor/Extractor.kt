// Shims/stand-ins for Media3 extractor pieces: the input (ExtractorInput), an unseekable seek map,
// and the crypto data of an encrypted track (mode, encrypted and clear blocks, key).
package extractor

import androidx.media3.extractor.TrackOutput

typealias InputSource = androidx.media3.extractor.ExtractorInput
typealias UnseekableMap = androidx.media3.extractor.SeekMap.Unseekable

class CryptoInfo(mode: Int, encryptedBlocks: Int, clearBlocks: Int, key: ByteArray) {
    @JvmField val data = TrackOutput.CryptoData(mode, key, encryptedBlocks, clearBlocks)
}
