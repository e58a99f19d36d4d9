/*
 * Sets the final visibility of the preview screen's app bar once an animation ends, working
 * through the activity's binding. The mode given at construction picks the branch. Both branches
 * check the animator argument and run the adapter's default end handling before changing
 * visibility. The activity's binding must already be set by the time any animation ends.
 */
package app.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity;

import app.synorio.SynoRioModel;

public final class AppBarVisibilityListener extends AnimatorListenerAdapter {
    public final PreviewActivity activity;
    // 0 hides the app bar when the animation ends, any other value shows it.
    public final int mode;

    public AppBarVisibilityListener(PreviewActivity previewActivity, int i) {
        this.mode = i;
        this.activity = previewActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Visibility changes only after the animation has finished, so the bar stays on screen
        // while a hide animation plays.
        switch (this.mode) {
            case 0:
                f8.g_2.e("animation", animator);
                super.onAnimationEnd(animator);
                SynoRioModel synoRioModel = this.activity.binding;
                if (synoRioModel != null) {
                    synoRioModel.appBar.setVisibility(View.GONE);
                    return;
                } else {
                    // A null binding is reported through f8.g_2.i, and the handler then throws
                    // instead of returning.
                    f8.g_2.i("binding");
                    throw null;
                }
            default:
                f8.g_2.e("animation", animator);
                super.onAnimationEnd(animator);
                SynoRioModel synoRioModel2 = this.activity.binding;
                if (synoRioModel2 != null) {
                    synoRioModel2.appBar.setVisibility(View.VISIBLE);
                    return;
                } else {
                    f8.g_2.i("binding");
                    throw null;
                }
        }
    }
}
