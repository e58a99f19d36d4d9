// Stand-in for androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition (library not served).
package conditions

fun interface KeepCondition {
    fun shouldKeepOnScreen(): Boolean
}
