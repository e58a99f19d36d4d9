package app.ui.overlay

import android.view.View

/** Takes the taps on the coach-mark overlay so they do not reach the screen below. */
class OverlayClickListener : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
