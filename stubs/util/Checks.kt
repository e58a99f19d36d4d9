// Shim for Media3 Assertions.checkStateNotNull.
package util

object Checks {
    @JvmStatic fun <T> requireState(value: T?): T = androidx.media3.common.util.Assertions.checkStateNotNull(value)
}
