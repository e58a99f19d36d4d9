// Stand-ins/shims for Glide's Encoder shape as one merged class implements it (p = encode) and its options.
package encoders

import java.io.File

typealias EncodeOptions = com.bumptech.glide.load.Options

interface DataEncoder {
    fun p(data: Any, file: File, options: EncodeOptions?): Boolean
}
