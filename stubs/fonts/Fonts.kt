// Stand-in for androidx.core.provider (FontsContractCompat.FontRequestCallback and the typeface result).
package fonts

import android.graphics.Typeface

interface FontCallback {
    fun onTypefaceRetrieved(typeface: Typeface?)
    fun onTypefaceRequestFailed(reason: Int)
}

class FontResult(@JvmField val typeface: Typeface?, @JvmField val status: Int)
