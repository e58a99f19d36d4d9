/*
 * Animates scale and position together: each frame sets currentScale from the fraction, recomputes
 * bounds, moves them to the interpolated corner, clamps, redraws and reapplies the matrix.
 */
package app.zoom

import android.animation.ValueAnimator
import android.widget.ImageView

class TransformAnimationListener(
    private val controller: ZoomableImage,
    private val startScale: Float,
    private val endScale: Float,
    private val startX: Float,
    private val endX: Float,
    private val startY: Float,
    private val endY: Float,
    private val imageView: ImageView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val v = animator.animatedValue as Float
        controller.currentScale = ZoomableImage.lerp(v, startScale, endScale)
        val x = ZoomableImage.lerp(v, startX, endX)
        val y = ZoomableImage.lerp(v, startY, endY)
        // Bounds follow the new scale first, then take the interpolated corner, and only then are
        // clamped with false passed.
        controller.updateBounds()
        controller.imageBounds.offsetTo(x, y)
        controller.clampToBounds(false)
        imageView.postInvalidateOnAnimation()
        controller.applyMatrix()
    }
}
