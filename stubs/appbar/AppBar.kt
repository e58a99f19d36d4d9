// Shims/stand-ins for AppCompat's ActionBarDrawerToggle pieces: the toggle delegate of a platform
// action bar (Delegate: e isNavigationVisible, g getThemeUpIndicator, l setActionBarDescription,
// m getActionBarThemedContext, t setActionBarUpIndicator), the activity and the action bar calls.
package appbar

import android.app.ActionBar
import android.content.Context
import android.graphics.drawable.Drawable
import graphics.ToggleDrawable

interface ToggleDelegate {
    fun e(): Boolean
    fun g(): Drawable?
    fun l(resId: Int)
    fun m(): Context
    fun t(indicator: ToggleDrawable?, resId: Int)
}

typealias CompatActivity = androidx.appcompat.app.AppCompatActivity

object ActionBarSupport {
    @JvmStatic fun setHomeDescription(actionBar: ActionBar, resId: Int) = actionBar.setHomeActionContentDescription(resId)
    @JvmStatic fun setHomeIndicator(actionBar: ActionBar, indicator: Drawable?) = actionBar.setHomeAsUpIndicator(indicator)
}
