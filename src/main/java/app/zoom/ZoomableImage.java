/*
 * Pinch-zooms, pans and drag-dismisses an ImageView drawn through a MATRIX scale type, with touch
 * events taken from its enclosing layout. A layout pass measures the drawable and computes the fit
 * scale. updateBounds turns currentScale into a centred image rect, and applyMatrix turns that
 * rect's centre and the scale into the view's image matrix. onTouch feeds the scale and gesture
 * detectors, then on finger-up chooses between sliding the image out or back, clamping a zoomed
 * image to the edges, and animating back to the fit scale. The views are held weakly, and after
 * release() clears them each method returns early.
 */
package app.zoom;

import mathutil.MathUtils;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.OverScroller;

import androidx.constraintlayout.widget.ConstraintLayout;

import progress.ProgressListener;

import compare.Equality;

import java.lang.ref.WeakReference;

/**
 * Pinch zoom, panning and swipe-to-dismiss handling for an image shown inside a layout.
 */
public class ZoomableImage implements
  View.OnTouchListener,
  View.OnLayoutChangeListener {

  public static final DecelerateInterpolator decelerateInterpolator =
    new DecelerateInterpolator();

  public ProgressListener stateHolder;

  /**
   * Each chained interpolator field from here down to exitInterpolator refers to the one static
   * decelerateInterpolator object; only accelerateInterpolator is a separate instance.
   */
  public final DecelerateInterpolator flingInterpolator = decelerateInterpolator;

  public final DecelerateInterpolator returnInterpolator = flingInterpolator;

  public final DecelerateInterpolator bounceInterpolator = returnInterpolator;

  public final AccelerateDecelerateInterpolator accelerateInterpolator =
    new AccelerateDecelerateInterpolator();

  public final DecelerateInterpolator enterInterpolator = bounceInterpolator;

  public final DecelerateInterpolator exitInterpolator = enterInterpolator;

  public float fadeRatio = 0.5f;

  public final float flingVelocity = 1500.0F;

  /**
   * Holds the most recently started clamp or zoom animation so that a finger-down can cancel it;
   * it starts as an empty ValueAnimator so that cancel() has something to act on before any
   * animation has run.
   */
  public ValueAnimator animator = new ValueAnimator();

  // touch action tracking
  public boolean isScrolling;

  public boolean isFlinging;

  /**
   * When true, onTouch returns false before the detectors see the event, so no zoom, pan or
   * dismiss happens.
   */
  public boolean touchLocked;

  // maximum permissible scale ratio
  public float maxZoomFactor = 5.0F;

  // dismiss control
  public float dismissThreshold;

  public boolean swipeDismissEnabled = true;

  /**
   * Reused and rebuilt from scratch on every applyMatrix call.
   */
  public final Matrix imageMatrix = new Matrix();

  // image bounds info
  public float imageWidth;

  public float imageHeight;

  /**
   * Multiplies imageWidth and imageHeight to give the size of imageBounds; onTouch compares it
   * with fitScale to choose what a finger-up does.
   */
  public float currentScale = 1.0F;

  /**
   * Padded content area of the image view, in view coordinates.
   */
  public RectF viewBounds = new RectF();

  /**
   * Scaled image rect in view coordinates; pans move it with offset(), and applyMatrix draws the
   * image at its centre.
   */
  public RectF imageBounds = new RectF();

  /**
   * Overlap of viewBounds and imageBounds as of the last updateBounds call.
   */
  public RectF visibleBounds = new RectF();

  /**
   * Scale at which the whole image fits inside the content area.
   */
  public float fitScale = 1.0F;

  /**
   * Set to fitScale times maxZoomFactor on each fit computation.
   */
  public float maxScale = 1.0F;

  public float pendingValue;

  /**
   * Layout bounds from the last layout that computed the fit; its height scales getDragProgress
   * and its top sets the dismiss slide target.
   */
  public final Rect layoutBounds = new Rect();

  // panning attributes
  public boolean panEnabled = true;

  /**
   * Cleared when the scaled image is smaller than the content area on that axis; clampToBounds
   * then snaps that axis at once instead of animating it.
   */
  public boolean verticalPannable = true;

  public boolean horizontalPannable = true;

  // scale and scroll gesture detectors
  public final ScaleGestureDetector scaleDetector;

  public final GestureDetector gestureDetector;

  // scroller
  public final OverScroller scroller;

  // drag control
  public float startY;

  /**
   * Orientation the fit was last computed for; -1 matches no real orientation.
   */
  public int lastOrientation = -1;

  // view references
  public final WeakReference imageRef;

  public final WeakReference layoutRef;

  // very simple linear interpolation function
  public static float lerp(float t, float limitA, float limitB) {
    // Example: t 0.25 between 100 and 200 gives 100 + 0.25 × 100 = 125.
    return limitA + t * (limitB - limitA);
  }

  // Compute image rect bounds and panning ranges.
  public final void updateBounds() {
    // Always re-centres the image in the content area, dropping any pan offset; zoomAt re-applies
    // an offset afterwards. Example: a 1000×2000 view with no padding, a 500×400 image and scale 2
    // give imageBounds (0,600,1000,1400), with horizontal panning allowed and vertical panning
    // not.
    View imageView = (ImageView) imageRef.get();
    if (imageView == null) {
      return;
    }
    float desiredWidth = imageWidth;
    int left = imageView.getPaddingLeft();
    int top = imageView.getPaddingTop();
    int right = imageView.getWidth() - imageView.getPaddingRight();
    int bottom = imageView.getHeight() - imageView.getPaddingBottom();
    viewBounds = new RectF((float) left, (float) top, (float) right, (float) bottom);
    float imageHalfWidth = desiredWidth * this.currentScale * 0.5F;

    float desiredHeight = imageHeight;
    float imageHalfHeight = desiredHeight * this.currentScale * 0.5F;
    imageBounds = new RectF(viewBounds.centerX() - imageHalfWidth, viewBounds.centerY() - imageHalfHeight, viewBounds.centerX() + imageHalfWidth, viewBounds.centerY() + imageHalfHeight);
    visibleBounds = new RectF(Math.max(viewBounds.left, imageBounds.left), Math.max(viewBounds.top, imageBounds.top), Math.min(viewBounds.right, imageBounds.right), Math.min(viewBounds.bottom, imageBounds.bottom));
    // Both flags are reset first, so an axis becomes pannable again once the image grows to cover
    // it.
    this.horizontalPannable = true;
    this.verticalPannable = true;
    if (imageBounds.width() < viewBounds.width()) {
      horizontalPannable = false;
    }

    if (imageBounds.height() < viewBounds.height()) {
      verticalPannable = false;
    }
  }

  /**
   * Fraction of the layout height the image has been dragged, clamped to 0..1; an offset of 300 in
   * a 1200-high layout gives 0.25.
   */
  public final float getDragProgress() {
    float maxDrag = (float) this.layoutBounds.height();
    float ratio = this.getDragOffset() / (maxDrag - 0.0F);
    return Math.max(Math.min(ratio, 1.0F), 0.0F);
  }

  public final float getDragOffset() {
    // If the view is gone, its Y is taken as 0.
    View imageView = (ImageView) imageRef.get();
    float y = imageView != null ? imageView.getY() : 0.0F;
    return Math.abs(y - this.startY);
  }

  // Apply transformation matrix to image view.
  public final void applyMatrix() {
    ImageView imageView = (ImageView) imageRef.get();
    if (imageView == null) {
      return;
    }
    // The order of steps matters: move the image centre to the origin, scale, then move it to the
    // imageBounds centre. For a 500×400 image at scale 2 centred at (500,1000), pixel (0,0) goes
    // to (-250,-200), then (-500,-400), then (0,600), which is imageBounds' top-left.
    Matrix m = imageMatrix;
    m.reset();
    m.postTranslate(-this.imageWidth / 2.0F, -this.imageHeight / 2.0F);
    m.postScale(this.currentScale, this.currentScale);
    m.postTranslate(this.imageBounds.centerX(), this.imageBounds.centerY());
    imageView.setImageMatrix(m);
  }

  public final void setBackgroundAlpha(float ratio) {
    ViewGroup layoutView = (ViewGroup) layoutRef.get();
    if (layoutView == null) {
      return;
    }
    // A ratio of 0 keeps the background opaque at 255; a ratio of 0.25 gives 191.25 before
    // rounding.
    int alpha = MathUtils.round(255.0F * (1.0F - ratio));
    // mutate() keeps the alpha change from reaching other drawables that share the same state.
    layoutView.getBackground().mutate().setAlpha(alpha);
  }

  // Release view references and listeners.
  public final void release() {
    // The layout is read before the references are cleared so that its listeners can still be
    // detached.
    ViewGroup layoutView = (ViewGroup) layoutRef.get();
    if (layoutView != null) {
      layoutView.setOnTouchListener(null);
      layoutView.removeOnLayoutChangeListener(this);
    }

    imageRef.clear();
    layoutRef.clear();
  }

  // Shift the image back so that it covers the visible bounds again.
  public final void clampToBounds(final boolean animated) {
    final ImageView imageView = (ImageView) imageRef.get();
    if (imageView == null) {
      return;
    }

    // Clamping is skipped while a scroll or fling is still moving the image.
    if (!this.isScrolling && !this.isFlinging) {
      PointF adjust = new PointF();

      // Offset that brings the image edges back to the visible bounds
      RectF visibleBounds = this.visibleBounds;
      // Each edge of the image that sits inside visibleBounds adds the shift that brings it back
      // out. With visibleBounds.left 0 and imageBounds.left 50, adjust.x becomes -50.
      if (this.visibleBounds.left < imageBounds.left) {
        adjust.x = visibleBounds.left - imageBounds.left + adjust.x;
      }
      if (this.visibleBounds.top < imageBounds.top) {
        adjust.y = visibleBounds.top - imageBounds.top + adjust.y;
      }
      if (this.visibleBounds.right > imageBounds.right) {
        adjust.x = visibleBounds.right - imageBounds.right + adjust.x;
      }

      if (this.visibleBounds.bottom > imageBounds.bottom) {
        adjust.y = visibleBounds.bottom - imageBounds.bottom + adjust.y;
      }

      // No edge is out of place, so no snap or animation is started.
      if (adjust.equals(0.0F, 0.0F)) {
        return;
      }
      if (animated) {

        // Axes that can't be panned snap back at once.
        if (!this.verticalPannable) {
          imageBounds.offset(0.0F, adjust.y);
          adjust.y = 0.0F;
        }

        if (!this.horizontalPannable) {
          imageBounds.offset(adjust.x, 0.0F);
          adjust.x = 0.0F;
        }

        // Animate matrix transformation.
        RectF startRect = new RectF(imageBounds);
        RectF endRect = new RectF(imageBounds);
        endRect.offset(adjust.x, adjust.y);

        // Stored in animator so the next finger-down cancels it.
        ValueAnimator clampAnimator = animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        clampAnimator.setDuration(250L);
        clampAnimator.setInterpolator(this.exitInterpolator);
        // The listener receives copies of the start and end rects, so later changes to imageBounds
        // do not move them.
        ValueAnimator.AnimatorUpdateListener updateListener = (new BoundsAnimationListener(this, startRect, endRect, imageView));
        clampAnimator.addUpdateListener(updateListener);
        clampAnimator.start();
      } else {
        imageBounds.offset(adjust.x, adjust.y);
      }
    }
  }

  // Animate back to the fit scale.
  public final void animateZoom(boolean simpleScale) {
    // Animates from the current scale and top-left corner to fitScale and the corner that centres
    // the fit-sized image. The start and end values are left and top edges, not centres.
    ImageView imageView = (ImageView) imageRef.get();
    if (imageView == null) {
      return;
    }

    float scaleStart = currentScale;
    float scaleEnd = fitScale;
    float centerXStart = imageBounds.left;
    float centerYStart = imageBounds.top;
    // For a view centred at (500,1000), a 500×400 image and fitScale 2, the end corner is (0,600).
    float centerXEnd = viewBounds.centerX() - imageWidth * fitScale * 0.5F;
    float centerYEnd = viewBounds.centerY() - imageHeight * fitScale * 0.5F;

    ValueAnimator zoomAnimator = animator = ValueAnimator.ofFloat(0.0F, 1.0F);
    zoomAnimator.setDuration(375L);

    // simpleScale picks the decelerating curve; otherwise the accelerate-decelerate curve is used.
    zoomAnimator.setInterpolator(simpleScale ? enterInterpolator : accelerateInterpolator);
    zoomAnimator.addUpdateListener(
      new TransformAnimationListener(
        this,
        scaleStart,
        scaleEnd,
        centerXStart,
        centerXEnd,
        centerYStart,
        centerYEnd,
        imageView
      )
    );
    zoomAnimator.addListener(new ResetZoomAnimatorListener(this, scaleEnd, imageView));
    zoomAnimator.start();
  }

  // Update scale retaining focal point.
  public final void zoomAt(float scale, float focusX, float focusY) {
    // Keeps the image point under the focus at the same screen position while the scale changes.
    // Example: bounds (0,600,1000,1400) zoomed from 2 to 4 re-centre to (-500,200,1500,1800). A
    // focus of (250,1000) maps to dx 0 and dy 1000, so the offset is (250,0) and the final left
    // edge is -250.
    currentScale = scale;

    // Snapshot taken before updateBounds replaces and re-centres imageBounds.
    RectF oldImageBounds = new RectF(imageBounds);

    updateBounds();

    RectF newImageBounds = imageBounds;

    // The focus is kept within the visible part of the image at the new scale.
    float clampedFocusX = Math.max(Math.min(focusX, visibleBounds.right), visibleBounds.left);
    float clampedFocusY = Math.max(Math.min(focusY, visibleBounds.bottom), visibleBounds.top);

    float oldLeft = oldImageBounds.left;
    float oldRight = oldImageBounds.right;
    float newLeft = newImageBounds.left;
    float newRight = newImageBounds.right;

    float dx;
    // A zero-width old rect would divide by zero; dx is then 0 and the offset equals the focus.
    if (oldRight - oldLeft == 0.0F) {
      dx = 0.0F;
    } else {
      // New position of the focus point after the re-centred rescale: its old fraction across the
      // width is applied to the new width.
      dx = (newRight - newLeft) * (clampedFocusX - oldLeft) / (oldRight - oldLeft) + newLeft;
    }

    float oldTop = oldImageBounds.top;
    float oldBottom = oldImageBounds.bottom;
    float newTop = newImageBounds.top;
    float newBottom = newImageBounds.bottom;

    float dy;
    if (oldBottom - oldTop == 0.0F) {
      dy = 0.0F;
    } else {
      dy = (newBottom - newTop) * (clampedFocusY - oldTop) / (oldBottom - oldTop) + newTop;
    }

    float offsetX = clampedFocusX - dx;
    float offsetY = clampedFocusY - dy;

    imageBounds.offset(offsetX, offsetY);
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    final ImageView imageView = (ImageView) imageRef.get();
    if (imageView == null) {
      return;
    }
    ViewGroup layoutView = (ViewGroup) layoutRef.get();
    if (layoutView == null) {
      return;
    }
    int orientation = imageView.getResources().getConfiguration().orientation;
    // The starting value of -1 makes layouts compute the fit until one succeeds. Later layouts
    // recompute only when the orientation changes and otherwise keep the current zoom and pan.
    if (lastOrientation != orientation) {
      final View boundsView = (ImageView) imageRef.get();
      if (boundsView != null) {
        layoutBounds.set(left, top, right, bottom);
        ImageView drawableView = (ImageView) imageRef.get();
        Drawable drawable = drawableView != null ? drawableView.getDrawable() : null;
        BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;

        final Bitmap bitmap = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
        // Nothing is computed until the view is measured and has a drawable; lastOrientation stays
        // unchanged, so the next layout tries again.
        if (boundsView.getWidth() != 0 && boundsView.getHeight() != 0 && drawable != null) {
          imageWidth = (float) (bitmap != null ? bitmap.getWidth() : drawable.getIntrinsicWidth());
          imageHeight = (float) (bitmap != null ? bitmap.getHeight() : drawable.getIntrinsicHeight());
          float viewWidth = (float) boundsView.getWidth() - (float) boundsView.getPaddingLeft() - (float) boundsView.getPaddingRight();
          float viewHeight = (float) boundsView.getHeight() - (float) boundsView.getPaddingTop() - (float) boundsView.getPaddingBottom();
          float imageRatio = imageHeight / imageWidth;
          float viewRatio = viewHeight / viewWidth;
          // Uses width-fit when the view is relatively taller than the image. A 1000×2000 view and
          // a 500×400 image give ratios 2 and 0.8, so the scale is 1000/500 = 2.
          float scale = viewRatio > imageRatio ? viewWidth / imageWidth : viewHeight / imageHeight;
          fitScale = scale;
          currentScale = scale;
          maxScale = fitScale * maxZoomFactor;
          updateBounds();
          clampToBounds(false);
          lastOrientation = orientation;

          boundsView.invalidate();
        }
      }
    }

    // Refreshed on every layout, so the drag offset is measured from the current resting position.
    startY = imageView.getY();
    if (swipeDismissEnabled) {
      View thresholdView = (ImageView) imageRef.get();
      if (thresholdView != null) {
        dismissThreshold = (float) thresholdView.getHeight() * 0.5F;
      }
    } else {
      View thresholdView = (ImageView) imageRef.get();
      if (thresholdView != null) {
        dismissThreshold = TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          96,
          thresholdView.getContext().getResources().getDisplayMetrics()
        );
      }
    }

    // Restores a fully opaque background after each layout.
    layoutView.getBackground().setAlpha(255);
    applyMatrix();
    imageView.postInvalidate();
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    if (event == null) {
      return false;
    }
    ImageView imageView = (ImageView) imageRef.get();
    if (imageView == null) {
      return false;
    }
    ViewGroup layoutView = (ViewGroup) layoutRef.get();
    if (layoutView == null) {
      return false;
    }
    // Away from the fit scale the parent is asked not to intercept, so pans stay with this view;
    // at the fit scale the parent may take the gesture.
    boolean disallowParentIntercept = !(currentScale == fitScale);
    layoutView.getParent().requestDisallowInterceptTouchEvent(disallowParentIntercept);
    if (!imageView.isEnabled()) {
      return false;
    } else if (touchLocked) {
      return false;
    }

    // The gesture detector gets the event only when the image is not below the fit scale and
    // Equality.areEqual reports that the scale detector's return value differs from its
    // in-progress state.
    Boolean scaleDetectorResult = scaleDetector != null ? Boolean.valueOf(scaleDetector.onTouchEvent(event)) : (Boolean) null;
    boolean belowFitScale = this.currentScale < this.fitScale;
    if (!Equality.areEqual(scaleDetectorResult, scaleDetector != null ? Boolean.valueOf(scaleDetector.isInProgress()) : null) && !belowFitScale) {
      if (gestureDetector != null) {
        gestureDetector.onTouchEvent(event);
      }
    }

    switch (event.getAction()) {
      // Action 0 is MotionEvent.ACTION_DOWN: any running zoom or clamp animation stops so the
      // finger takes over.
      case 0:
        animator.cancel();
        break;
      // Action 1 is MotionEvent.ACTION_UP.
      case 1:
        // At the fit scale, a finger-up after a vertical drag either dismisses the image or
        // returns it; when zoomed in the image is clamped, and when below fit it zooms back.
        if (currentScale == fitScale) {
          if (!touchLocked && getDragOffset() > 0.0F && ((ImageView) imageRef.get()) != null) {
            if (getDragOffset() > dismissThreshold) {
              if (swipeDismissEnabled) {
                ImageView dismissView = (ImageView) imageRef.get();
                if (dismissView != null) {
                  // Slide the image out of the layout in the drag direction.
                  int targetY;
                  if (dismissView.getY() - startY > 0.0F) {
                    // Downward drag: the view's Y ends at one view height below layoutBounds.top.
                    // An upward drag ends with the view's bottom edge at layoutBounds.top.
                    targetY = dismissView.getHeight() + layoutBounds.top - dismissView.getTop();
                  } else {
                    targetY = layoutBounds.top - dismissView.getHeight() - dismissView.getTop();
                  }
                  dismissView.animate().setDuration(250L)
                    .setInterpolator(new AccelerateDecelerateInterpolator()).translationY(targetY)
                    .setUpdateListener(new AnimationUpdateListener(this, 2, dismissView))
                    .setListener(new ZoomAnimatorListener(this, dismissView, 2));
                }
              } else {
                // With swipe dismiss off, a drag past the threshold detaches the listeners and
                // clears the view references instead of animating.
                release();
              }
            } else {
              // Return the image to its resting position.
              ImageView returnView = (ImageView) imageRef.get();
              if (returnView != null) {
                // Setting translationY to this value puts the view's Y back at its resting startY.
                float offsetY = startY - returnView.getTop();
                returnView.animate().setDuration(250L).setInterpolator(this.returnInterpolator)
                  .translationY(offsetY)
                  .setUpdateListener(new AnimationUpdateListener(this, 0, returnView))
                  .setListener(new ZoomAnimatorListener(this, returnView, 1));
              }
            }
          }
        } else if (currentScale > fitScale) {
          clampToBounds(true);
        } else {
          animateZoom(true);
        }
        break;
    }

    // The matrix is reapplied after every handled event so that detector-driven changes to the
    // scale and bounds are drawn.
    applyMatrix();
    imageView.postInvalidate();
    return true;
  }

  public ZoomableImage(ImageView image, ConstraintLayout layout) {
    // Registers itself on the layout for touches and layout changes, builds the detectors and
    // scroller, and resets the image view's matrix, Y and running animation.
    ZoomScaleListener scaleListener = new ZoomScaleListener(this);
    ZoomGestureListener gestureListener = new ZoomGestureListener(this);

    layout.getBackground().setAlpha(255);
    layout.setOnTouchListener(this);
    layout.addOnLayoutChangeListener(this);

    this.scaleDetector = new ScaleGestureDetector(layout.getContext(), scaleListener);
    this.gestureDetector = new GestureDetector(layout.getContext(), gestureListener);
    this.scroller = new OverScroller(layout.getContext());
    TypedValue.applyDimension(
      1,
      96,
      layout.getResources()
        .getDisplayMetrics()
    );
    ImageView imageView = (image);
    imageView.setImageMatrix((Matrix) null);
    imageView.setY(0.0F);
    imageView.animate()
      .cancel();
    // MATRIX scale type is needed for setImageMatrix to control how the image is drawn.
    imageView.setScaleType(ImageView.ScaleType.MATRIX);
    this.imageRef = new WeakReference(image);
    this.layoutRef = new WeakReference(layout);
    this.pendingValue = Float.NaN;
  }
}
