/*
 * Lifecycle listener for an animator that changes the zoom of a ZoomableImage: it holds isFlinging
 * true from start until end or cancel, and when the animated scale is exactly fitScale it stores
 * that scale, recomputes bounds, clamps and schedules a redraw.
 */
package app.zoom;

import android.animation.Animator;
import android.widget.ImageView;

import checks.Intrinsics;

/**
 * Listener that resets zoom back to fit-scale at the end of an animation.
 */
public final class ResetZoomAnimatorListener implements Animator.AnimatorListener {
    public final ImageView imageView;
    public final float scale;
    public final ZoomableImage zoomable;

    public ResetZoomAnimatorListener(ZoomableImage zoomableImage, float scale, ImageView imageView) {
        this.zoomable = zoomableImage;
        this.scale = scale;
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
        // Cancel never reaches this check, so a cancelled animation leaves currentScale as it was,
        // without the fit-scale snap.
        if (this.scale == fitScale) {
            // Stored before updateBounds and clampToBounds so both of them see fitScale as the
            // current scale.
            zoomableImage.currentScale = fitScale;
            zoomableImage.updateBounds();
            zoomableImage.clampToBounds(false);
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
