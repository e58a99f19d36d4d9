// Stand-in for the splash screen's pre-draw listener: holds drawing while the keep condition in the
// controller's second slot says so, then removes itself.
package predraw

import android.view.View
import android.view.ViewTreeObserver
import app.account.AccountController
import conditions.KeepCondition

class PreDrawGate(private val controller: AccountController, private val view: View, private val kind: Int) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if ((controller.second as KeepCondition).shouldKeepOnScreen()) return false
        view.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
