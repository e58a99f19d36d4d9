/*
 * Turns taps, drags and flings into zoom, pan and swipe-dismiss behaviour on a ZoomableImage,
 * reading and writing its scale, bounds and flags directly. The branch taken depends mostly on
 * currentScale against fitScale: above it, gestures pan or fling the zoomed image; at or below it,
 * a double tap zooms in and a vertical drag or fling moves the whole view. The ImageView is
 * fetched through a reference on each call, and each branch that needs it does nothing when it is
 * gone. Animators started here report back through this package's listeners, which set and clear
 * isFlinging, isScrolling and touchLocked.
 */
package app.zoom;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.OverScroller;

import checks.Intrinsics;

import listener.ProgressListener;

import numbers.MathUtils;

/**
 * Coordinates pan, fling, and drag-dismiss gestures for {@link ZoomableImage}.
 */
public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomableImage zoomable;

    public ZoomGestureListener(ZoomableImage zoomableImage) {
        this.zoomable = zoomableImage;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        Intrinsics.checkNotNull("e", e);
        ZoomableImage zoomableImage = this.zoomable;
        // A double tap during a running zoom animation is consumed without starting another one.
        if (zoomableImage.isFlinging) {
            return true;
        }
        // Above fit scale a double tap hands off to animateZoom(false); zooming in starts only
        // from fit scale or below.
        if (zoomableImage.currentScale > zoomableImage.fitScale) {
            zoomableImage.animateZoom(false);
        } else {
            ImageView imageView = (ImageView) zoomableImage.imageRef.get();
            if (imageView != null) {
                float startScale = zoomableImage.currentScale;
                float fitScale = zoomableImage.fitScale;
                float zoomFactor = zoomableImage.maxZoomFactor;
                // The target is the product of three fields, for example fitScale 1.5,
                // maxZoomFactor 2 and fadeRatio 1 give 3.0; the animation runs from the current
                // scale to it in 375 ms around the tap point.
                float targetScale = zoomableImage.fadeRatio * (fitScale * zoomFactor);
                float focusX = e.getX();
                float focusY = e.getY();

                ValueAnimator zoomAnim = ValueAnimator.ofFloat(startScale, targetScale);
                zoomAnim.setDuration(375L);
                zoomAnim.setInterpolator(zoomableImage.accelerateInterpolator);
                zoomAnim.addUpdateListener(new ProgressAnimationListener(zoomableImage, focusX, focusY, imageView));
                zoomAnim.addListener(new DoubleTapAnimatorListener(zoomableImage, targetScale, focusX, focusY, imageView));
                zoomAnim.start();
            }
        }
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNull("e", e);
        // Returning true marks the down event as handled, which GestureDetector passes back from
        // onTouchEvent.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNull("e2", e2);
        ZoomableImage zoomableImage = this.zoomable;
        if (zoomableImage.currentScale > zoomableImage.fitScale) {
            ImageView imageView = (ImageView) zoomableImage.imageRef.get();
            if (imageView != null) {
                float scale = zoomableImage.currentScale;
                // Velocity is divided by the current scale and each axis is clamped to plus or
                // minus 8000, so 24000 px/s at scale 2 becomes 12000 and then 8000.
                float scaledVelocityX = velocityX / scale;
                float scaledVelocityY = velocityY / scale;
                // A fling whose scaled velocity is zero on both axes does nothing.
                if (scaledVelocityX != 0.0f || scaledVelocityY != 0.0f) {
                    if (scaledVelocityX > 8000.0f) {
                        scaledVelocityX = 8000.0f;
                    } else if (scaledVelocityX < -8000.0f) {
                        scaledVelocityX = -8000.0f;
                    }
                    if (scaledVelocityY > 8000.0f) {
                        scaledVelocityY = 8000.0f;
                    } else if (scaledVelocityY < -8000.0f) {
                        scaledVelocityY = -8000.0f;
                    }
                    float startLeft = zoomableImage.imageBounds.left;
                    float startTop = zoomableImage.imageBounds.top;
                    OverScroller overScroller = zoomableImage.scroller;
                    // Any fling still in progress is stopped first, so the final position read
                    // below comes from this fling alone.
                    overScroller.forceFinished(true);
                    // The left edge may range from visibleBounds.right minus the image width up to
                    // visibleBounds.left, and the top likewise, so the image keeps covering the
                    // visible area; a visible span of 0 to 1000 with an image 2000 wide gives a
                    // left range of -1000 to 0.
                    overScroller.fling(
                            MathUtils.toInt(startLeft),
                            MathUtils.toInt(startTop),
                            MathUtils.toInt(scaledVelocityX),
                            MathUtils.toInt(scaledVelocityY),
                            MathUtils.toInt(zoomableImage.visibleBounds.right - zoomableImage.imageBounds.width()),
                            MathUtils.toInt(zoomableImage.visibleBounds.left),
                            MathUtils.toInt(zoomableImage.visibleBounds.bottom - zoomableImage.imageBounds.height()),
                            MathUtils.toInt(zoomableImage.visibleBounds.top)
                    );
                    imageView.postInvalidateOnAnimation();
                    // The end point the scroller computed becomes the target of a separate 250 ms
                    // bounce-interpolated animator that moves the image from its start position.
                    float finalX = overScroller.getFinalX();
                    float finalY = overScroller.getFinalY();
                    ValueAnimator bounceAnim = ValueAnimator.ofFloat(0.0f, 1.0f);
                    bounceAnim.setDuration(250L);
                    bounceAnim.setInterpolator(zoomableImage.bounceInterpolator);
                    bounceAnim.addUpdateListener(new OffsetAnimationListener(zoomableImage, startLeft, finalX, startTop, finalY, imageView));
                    bounceAnim.addListener(new ZoomAnimatorListener(zoomableImage));
                    zoomableImage.animator = bounceAnim;
                    bounceAnim.start();

                }
            }
        } else if (zoomableImage.swipeDismissEnabled && !zoomableImage.touchLocked && !(Math.abs(velocityY) < zoomableImage.flingVelocity)) {
            // Reached when not zoomed in, swipe dismissal is on, touch is not locked and the
            // vertical speed is at least flingVelocity.
            ImageView imageView = (ImageView) zoomableImage.imageRef.get();
            if (imageView != null) {
                // Locked before animating; the kind 3 listener clears the lock on cancel, and on
                // end clears it and calls release.
                zoomableImage.touchLocked = true;
                Rect rect = zoomableImage.layoutBounds;
                int offsetY;
                // The translation moves the view one full height past rect.top in the fling
                // direction: height 800, rect.top 0 and top 100 give 700 downward, putting its top
                // at 800, or -900 upward, putting its top at -800.
                if (velocityY > 0.0f) {
                    offsetY = (imageView.getHeight() + rect . top) - imageView.getTop ();
                } else {
                    offsetY = (rect . top - imageView.getHeight()) - imageView.getTop();
                }
                // The kind 1 update listener refreshes the background alpha on each frame as the
                // view slides.
                imageView.animate().setDuration(250L).setInterpolator(zoomableImage.flingInterpolator).translationY((float) offsetY).setUpdateListener(new AnimationUpdateListener(zoomableImage, 1, imageView)).setListener(new ZoomAnimatorListener(zoomableImage, imageView, 3));
            }
        }
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNull("e2", e2);
        // Moves with more than one pointer are consumed without panning.
        if (e2.getPointerCount() != 1) {
            return true;
        }
        ZoomableImage zoomableImage = this.zoomable;
        float scale = zoomableImage.currentScale;
        float fitScale = zoomableImage.fitScale;
        if (scale > fitScale) {
            // Scroll distances are the old position minus the new one, so they are negated to make
            // the image follow the finger; an axis that is not pannable gets 0.
            float hScroll = zoomableImage.horizontalPannable ? -distanceX : 0.0f;
            float vScroll = zoomableImage.verticalPannable ? -distanceY : 0.0f;
            zoomableImage.imageBounds.offset(hScroll, vScroll);
            zoomableImage.applyMatrix();
        } else if (zoomableImage.panEnabled && scale == fitScale) {
            // The whole view is dragged only at exactly fitScale with panEnabled; below fit scale
            // a scroll does nothing.
            ImageView imageView = (ImageView) zoomableImage.imageRef.get();
            if (imageView != null) {
                // The first scroll while pendingValue is NaN only records distanceY and leaves the
                // view in place; later scrolls shift its y by distanceY, so a distanceY of 12
                // moves it 12 px up.
                if (Float.isNaN(zoomableImage.pendingValue)) {
                    zoomableImage.pendingValue = distanceY;
                } else {
                    imageView.getY();
                    imageView.setY(imageView.getY() - distanceY * 1.0f);
                    zoomableImage.setBackgroundAlpha(zoomableImage.getDragProgress());
                }
            }
        }
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        Intrinsics.checkNotNull("e", e);
        // A single tap goes to stateHolder and its Boolean result is returned; with no holder set,
        // the tap is reported as unhandled.
        ProgressListener progressListener = this.zoomable.stateHolder;
        if (progressListener != null) {
            return ((Boolean) progressListener.invoke(e)).booleanValue();
        }
        return false;
    }
}
