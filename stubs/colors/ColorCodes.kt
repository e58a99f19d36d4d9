// Shim for Media3 ColorInfo's ISO code mappings (-1 when there is none).
package colors

import androidx.media3.common.ColorInfo

object ColorCodes {
    @JvmStatic fun transferOf(code: Int): Int = ColorInfo.isoTransferCharacteristicsToColorTransfer(code)
    @JvmStatic fun colorSpaceOf(code: Int): Int = ColorInfo.isoColorPrimariesToColorSpace(code)
}
