/*
 * Moves imageBounds each frame from explicit start and end coordinates rather than rectangles,
 * then schedules a redraw on the next animation frame and reapplies the matrix.
 */
package app.zoom

import android.animation.ValueAnimator
import android.widget.ImageView

class OffsetAnimationListener(
    private val controller: ZoomableImage,
    private val startX: Float,
    private val endX: Float,
    private val startY: Float,
    private val endY: Float,
    private val imageView: ImageView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast fails unless the animator produces Float values.
        val v = animator.animatedValue as Float
        controller.imageBounds.offsetTo(
            ZoomableImage.lerp(v, startX, endX),
            ZoomableImage.lerp(v, startY, endY)
        )
        imageView.postInvalidateOnAnimation()
        controller.applyMatrix()
    }
}
