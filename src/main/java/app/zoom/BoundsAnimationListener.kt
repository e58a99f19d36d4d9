/*
 * Slides the controller's imageBounds between the top-left corners of startBounds and endBounds as
 * a float animator runs, then schedules a redraw and reapplies the matrix.
 */
package app.zoom

import android.animation.ValueAnimator
import android.graphics.RectF
import android.widget.ImageView

class BoundsAnimationListener(
    private val controller: ZoomableImage,
    private val startBounds: RectF,
    private val endBounds: RectF,
    private val imageView: ImageView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val v = animator.animatedValue as Float
        // Only left and top come from the two rectangles, since offsetTo keeps the current width
        // and height.
        controller.imageBounds.offsetTo(
            ZoomableImage.lerp(v, startBounds.left, endBounds.left),
            ZoomableImage.lerp(v, startBounds.top, endBounds.top)
        )
        imageView.postInvalidateOnAnimation()
        controller.applyMatrix()
    }
}
