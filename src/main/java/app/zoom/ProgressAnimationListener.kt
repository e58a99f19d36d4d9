/*
 * Hands each animated float value, with the fixed start and end values, to the controller's
 * zoomAt, then schedules a redraw and reapplies the matrix.
 */
package app.zoom

import android.animation.ValueAnimator
import android.widget.ImageView

class ProgressAnimationListener(
    private val controller: ZoomableImage,
    private val startValue: Float,
    private val endValue: Float,
    private val imageView: ImageView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val v = animator.animatedValue as Float
        controller.zoomAt(v, startValue, endValue)
        imageView.postInvalidateOnAnimation()
        controller.applyMatrix()
    }
}
