// Stand-in for AndroidX's AccessibilityViewCommand shape as one merged class implements it (h = perform).
package viewcommands

import android.view.View

interface ViewCommand {
    fun h(view: View?): Boolean
}
