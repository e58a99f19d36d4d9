/*
 * Per-frame animator callback whose behaviour is picked by kind: kinds 0, 1 and 2 each refresh the
 * ZoomableImage background alpha from its current drag progress, and any other kind pushes the
 * animated float into an AnimatedShapeDrawable and the AppBarLayout status-bar foreground. The
 * target and view are cast to different types depending on kind, so constructor arguments must
 * match the kind chosen; the gesture listener uses kind 1 with a ZoomableImage target and an
 * ImageView view during a swipe-dismiss fling.
 */
package app.zoom;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import checks.Intrinsics;

import com.google.android.gms.internal.measurement.K0_2;
import com.google.android.material.appbar.AppBarLayout;

import drawables.AnimatedShapeDrawable;

import java.util.Iterator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object view;

    public AnimationUpdateListener(Object target, int kind, Object view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object view = this.view;
        Object target = this.target;
        // Kinds 0 to 2 differ only in the names passed to the null checks; the animated value is
        // ignored and alpha comes from getDragProgress, so it tracks wherever the view has
        // actually moved.
        switch (this.kind) {
            case 0: {
                ZoomableImage zoomableImage = (ZoomableImage) target;
                Intrinsics.checkNotNull("this$0", zoomableImage);
                Intrinsics.checkNotNull("$this_run", (ImageView) view);
                Intrinsics.checkNotNull("it", valueAnimator);
                zoomableImage.setBackgroundAlpha(zoomableImage.getDragProgress());
                return;
            }
            case 1: {
                ZoomableImage zoomableImage = (ZoomableImage) target;
                Intrinsics.checkNotNull("this$0", zoomableImage);
                Intrinsics.checkNotNull("$imageView", (ImageView) view);
                Intrinsics.checkNotNull("it", valueAnimator);
                zoomableImage.setBackgroundAlpha(zoomableImage.getDragProgress());
                return;
            }
            case 2: {
                ZoomableImage zoomableImage = (ZoomableImage) target;
                Intrinsics.checkNotNull("this$0", zoomableImage);
                Intrinsics.checkNotNull("$this_run", (ImageView) view);
                Intrinsics.checkNotNull("it", valueAnimator);
                zoomableImage.setBackgroundAlpha(zoomableImage.getDragProgress());
                return;
            }
            default: {
                int layoutState = 0; // was an unused AppBarLayout constant
                AppBarLayout appBarLayout = (AppBarLayout) target;
                appBarLayout.getClass();
                // The animator must produce Float values here, for example one built with ofFloat;
                // any other value type fails this cast.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                AnimatedShapeDrawable shapeDrawable = (AnimatedShapeDrawable) view;
                shapeDrawable.setAnimatedValue(floatValue);
                Drawable drawable = appBarLayout.getStatusBarForeground();
                // The status-bar foreground is updated only when it is also an
                // AnimatedShapeDrawable, keeping it in step with the drawable passed as view.
                if (drawable instanceof AnimatedShapeDrawable) {
                    ((AnimatedShapeDrawable) drawable).setAnimatedValue(floatValue);
                }
                Iterator it = java.util.Collections.emptyList().iterator(); // the lift listeners are private in AppBarLayout
                if (it.hasNext()) {
                    K0_2.o(it.next());
                    throw null;
                }
                return;
            }
        }
    }
}
