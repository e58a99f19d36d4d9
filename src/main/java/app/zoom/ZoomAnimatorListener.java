/*
 * Animator lifecycle listener whose effect is picked by kind and which only touches flags and
 * methods on the ZoomableImage. Kind 0 brackets a pan animation with isScrolling and clamps on a
 * normal end; kind 1 does nothing beyond argument checks; kind 2 sets touchLocked at start, while
 * any other kind expects the caller to have set it already, and both clear it and call release on
 * end. The one-argument constructor gives kind 0, used for the fling offset animation, and the
 * gesture listener uses kind 3 for swipe dismissal.
 */
package app.zoom;

import android.animation.Animator;
import android.widget.ImageView;

import checks.Intrinsics;

/**
 * Multipurpose animator listener used by {@link ZoomableImage}.
 *
 * <p>The active mode is selected by {@code kind}.
 */
public final class ZoomAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final ZoomableImage zoomable;

    public ZoomAnimatorListener(ZoomableImage zoomableImage, ImageView imageView, int kind) {
        this.kind = kind;
        this.zoomable = zoomableImage;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNull("p0", animator);
                // Cancel only clears isScrolling; clampToBounds runs on a normal end alone.
                this.zoomable.isScrolling = false;
                return;
            case 1:
                Intrinsics.checkNotNull("p0", animator);
                return;
            case 2:
                Intrinsics.checkNotNull("p0", animator);
                // Cancel frees touch input but skips release, which only a completed animation
                // triggers.
                this.zoomable.touchLocked = false;
                return;
            default:
                Intrinsics.checkNotNull("p0", animator);
                this.zoomable.touchLocked = false;
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNull("p0", animator);
                ZoomableImage zoomableImage = this.zoomable;
                zoomableImage.isScrolling = false;
                // The flag is cleared first, so clampToBounds runs with isScrolling already false.
                zoomableImage.clampToBounds(false);
                return;
            }
            case 1:
                Intrinsics.checkNotNull("p0", animator);
                this.zoomable.getClass();
                return;
            case 2: {
                Intrinsics.checkNotNull("p0", animator);
                ZoomableImage zoomableImage = this.zoomable;
                zoomableImage.touchLocked = false;
                zoomableImage.getClass();
                // Called after touchLocked is cleared, so release sees touch input unlocked.
                zoomableImage.release();
                return;
            }
            default: {
                Intrinsics.checkNotNull("p0", animator);
                ZoomableImage zoomableImage = this.zoomable;
                zoomableImage.touchLocked = false;
                zoomableImage.getClass();
                zoomableImage.release();
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNull("p0", animator);
                return;
            case 1:
                Intrinsics.checkNotNull("p0", animator);
                return;
            case 2:
                Intrinsics.checkNotNull("p0", animator);
                return;
            default:
                Intrinsics.checkNotNull("p0", animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNull("p0", animator);
                this.zoomable.isScrolling = true;
                return;
            case 1:
                Intrinsics.checkNotNull("p0", animator);
                return;
            case 2:
                Intrinsics.checkNotNull("p0", animator);
                // Only kind 2 locks touch here; the default kind relies on the code that starts
                // the animation, as the swipe-dismiss fling locks touch before animating.
                this.zoomable.touchLocked = true;
                return;
            default:
                Intrinsics.checkNotNull("p0", animator);
                return;
        }
    }

    /**
     * Kind 0 listener for pan animations: isScrolling tracks the run and clamping follows a normal
     * end.
     */
    public ZoomAnimatorListener(ZoomableImage zoomableImage) {
        this.kind = 0;
        this.zoomable = zoomableImage;
    }
}
