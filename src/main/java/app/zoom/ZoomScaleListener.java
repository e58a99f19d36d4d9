/*
 * Turns pinch gestures into zoomAt calls on the ZoomableImage, scaling about the gesture focus and
 * capping the result at maxScale.
 */
package app.zoom;

import android.view.ScaleGestureDetector;

import checks.Intrinsics;

/**
 * Applies pinch-zoom scaling to {@link ZoomableImage}.
 */
public final class ZoomScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final ZoomableImage zoomable;

    public ZoomScaleListener(ZoomableImage zoomableImage) {
        this.zoomable = zoomableImage;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNull("detector", scaleGestureDetector);
        ZoomableImage zoomableImage = this.zoomable;
        // Pinching is refused while the view is dragged, panning or flinging; returning false
        // leaves the event unhandled, so ScaleGestureDetector keeps accumulating the factor until
        // a later call returns true.
        if (zoomableImage.getDragOffset() > 0.0f || zoomableImage.isScrolling || zoomableImage.isFlinging) {
            return false;
        }
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        float focusX = scaleGestureDetector.getFocusX();
        float focusY = scaleGestureDetector.getFocusY();
        if (scaleGestureDetector.getScaleFactor() == 1.0f) {
            return true;
        }
        // No lower limit is applied here: a current scale of 2 and a factor of 1.5 give 3, which
        // is cut to 2.5 if maxScale is 2.5.
        zoomableImage.zoomAt(Math.min(zoomableImage.maxScale, scaleFactor * zoomableImage.currentScale), focusX, focusY);
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNull("p0", scaleGestureDetector);
        // Returning true lets the detector go on to deliver onScale calls for this gesture.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNull("p0", scaleGestureDetector);
    }
}
