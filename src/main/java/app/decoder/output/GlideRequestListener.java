/*
 * Reacts to Glide load results for one of two preview screens, chosen by mode: 0 means a
 * MoviePreviewFragment, and any other value an ImagePreviewFragment. a handles a failed load and b
 * a finished one. Both only touch the fragment's views and never use the loaded drawable. For the
 * movie screen both outcomes just hide progress. The image screen swaps the progress bar for a
 * text view on failure, or hides both and attaches pinch-zoom handling on success.
 */
package app.decoder.output;

import app.cloud.body.TaskHolder;
import app.preview.ImagePreviewFragment;
import app.preview.SubscriptionEventHandler;
import w2.d_2;
import v2.e_2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.engine.GlideException;
import com.google.android.gms.internal.measurement.K0_2;

import app.zoom.ZoomDismissTouchHandler;

import p0.y_2;

public final class GlideRequestListener implements e_2 {

    public final int mode;

    /**
     * Cast to the fragment type that matches mode at every callback; a mismatch throws
     * ClassCastException at that cast.
     */
    public final y_2 fragment;

    public GlideRequestListener(int mode, y_2 fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void a(GlideException glideException, d_2 target) {
        int mode = this.mode;
        y_2 fragment = this.fragment;
        switch (mode) {
            case 0:
                f8.g_2.e("target", target);
                ((MoviePreviewFragment) fragment).showProgress(false);
                break;
            default:
                f8.g_2.e("target", target);
                // On failure binding.second is shown and the progress bar in binding.fourth is
                // hidden; success hides binding.second instead.
                ImagePreviewFragment imagePreviewFragment = (ImagePreviewFragment) fragment;
                TaskHolder taskHolder = imagePreviewFragment.binding;
                f8.g_2.b(taskHolder);
                ((TextView) taskHolder.second).setVisibility(View.VISIBLE);
                TaskHolder taskHolder2 = imagePreviewFragment.binding;
                f8.g_2.b(taskHolder2);
                ((ProgressBar) taskHolder2.fourth).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void b(Object obj, int dataSource, Object model) {
        int mode = this.mode;
        y_2 fragment = this.fragment;
        switch (mode) {
            case 0:
                Drawable drawable = (Drawable) obj;
                f8.g_2.e("model", model);
                // model and dataSource are only passed to f8.g_2.e and K0_2.p; the movie path
                // needs nothing else from the result.
                K0_2.p("dataSource", dataSource);
                ((MoviePreviewFragment) fragment).showProgress(false);
                break;
            default:
                Drawable drawable2 = (Drawable) obj;
                f8.g_2.e("model", model);
                K0_2.p("dataSource", dataSource);
                ImagePreviewFragment imagePreviewFragment = (ImagePreviewFragment) fragment;
                TaskHolder taskHolder = imagePreviewFragment.binding;
                f8.g_2.b(taskHolder);
                ((TextView) taskHolder.second).setVisibility(View.GONE);
                TaskHolder taskHolder2 = imagePreviewFragment.binding;
                f8.g_2.b(taskHolder2);
                ((ProgressBar) taskHolder2.fourth).setVisibility(View.GONE);
                DecelerateInterpolator decelerateInterpolator = ZoomDismissTouchHandler.decelerateInterpolator;
                TaskHolder taskHolder3 = imagePreviewFragment.binding;
                f8.g_2.b(taskHolder3);
                ImageView imageView = (ImageView) taskHolder3.extra;
                f8.g_2.d("previewImage", imageView);
                TaskHolder taskHolder4 = imagePreviewFragment.binding;
                f8.g_2.b(taskHolder4);
                ConstraintLayout constraintLayout = (ConstraintLayout) taskHolder4.first;
                f8.g_2.d("container", constraintLayout);
                // A new handler is built on each successful load, bound to previewImage inside
                // container; swipe-dismiss and panning are turned off, zoom is capped at 3x and
                // the fade ratio is set to 0.75.
                ZoomDismissTouchHandler zoomDismissTouchHandler = new ZoomDismissTouchHandler(imageView, constraintLayout);
                zoomDismissTouchHandler.swipeDismissEnabled = false;
                zoomDismissTouchHandler.panEnabled = false;
                zoomDismissTouchHandler.maxZoomFactor = 3.0f;
                zoomDismissTouchHandler.fadeRatio = 0.75f;
                // The handler reports back to imagePreviewFragment through a
                // SubscriptionEventHandler in mode 0.
                zoomDismissTouchHandler.stateHolder = new SubscriptionEventHandler(0, imagePreviewFragment);
                break;
        }
    }
}
