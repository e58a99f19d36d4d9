// Shim for androidx.core.os.bundleOf(two pairs).
package util

import android.os.Bundle
import androidx.core.os.bundleOf

object Bundles {
    @JvmStatic fun of(key1: String, value1: Any?, key2: String, value2: Any?): Bundle = bundleOf(key1 to value1, key2 to value2)
}
