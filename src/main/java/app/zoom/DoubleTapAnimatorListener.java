/*
 * Lifecycle listener for the double-tap zoom-in animation: it marks the ZoomableImage as flinging
 * while the animator runs, which makes further double taps and pinch scaling be ignored, and
 * clears the flag on end or cancel.
 */
package app.zoom;

import android.animation.Animator;
import android.widget.ImageView;

import checks.Intrinsics;

/**
 * Listener for double-tap zoom animation in {@link ZoomableImage}.
 */
public final class DoubleTapAnimatorListener implements Animator.AnimatorListener {
    public final float focusX;
    public final float focusY;
    public final ImageView imageView;
    public final float targetScale;
    public final ZoomableImage zoomable;

    public DoubleTapAnimatorListener(ZoomableImage zoomableImage, float targetScale, float focusX, float focusY, ImageView imageView) {
        this.zoomable = zoomableImage;
        this.targetScale = targetScale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNull("p0", animator);
        this.zoomable.isFlinging = false;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNull("p0", animator);
        ZoomableImage zoomableImage = this.zoomable;
        zoomableImage.isFlinging = false;
        float fitScale = zoomableImage.fitScale;
        // Exact float comparison: the final zoomAt runs only when the animated target equals
        // fitScale, for example fadeRatio 1 and maxZoomFactor 1; otherwise nothing further is
        // applied at the end.
        if (this.targetScale == fitScale) {
            zoomableImage.zoomAt(fitScale, this.focusX, this.focusY);
            this.imageView.postInvalidate();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNull("p0", animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNull("p0", animator);
        this.zoomable.isFlinging = true;
    }
}
