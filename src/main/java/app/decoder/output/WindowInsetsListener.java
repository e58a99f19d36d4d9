/*
 * Applies system-bar insets to one of two targets, picked by mode: 0 means a player control view
 * x_2, and any other value a PreviewActivity. Both paths first let the view apply the insets
 * itself, then pad the target horizontally with the system-bar insets and return the applied
 * insets. Whether the status and navigation bars are visible then decides what is shown: the
 * player controls in mode 0, or the app bar of a photo preview otherwise.
 */
package app.decoder.output;

import A1.C_2;
import A1.x_2;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.widget.Toolbar;

import app.cloud.api.MediaType;
import app.synorio.SynoRioModel;
import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    public final int mode;

    public final KeyEvent.Callback callback;

    public WindowInsetsListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int mode = this.mode;
        KeyEvent.Callback callback = this.callback;
        switch (mode) {
            case 0:
                x_2 playerControlView = (x_2) callback;
                f8.g_2.e("$playerControlView", playerControlView);
                f8.g_2.e("v", view);
                f8.g_2.e("insets", windowInsets);
                // Later reads use the insets the view returns, not the raw argument.
                WindowInsets appliedInsets = view.onApplyWindowInsets(windowInsets);
                // Top padding is kept; left, right and bottom come from the system bars, so a 48
                // px bottom bar gives bottom padding 48.
                playerControlView.setPadding(appliedInsets.getInsets(WindowInsets.Type.systemBars()).left, playerControlView.getPaddingTop(), appliedInsets.getInsets(WindowInsets.Type.systemBars()).right, appliedInsets.getInsets(WindowInsets.Type.systemBars()).bottom);
                if (appliedInsets.isVisible(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars())) {
                    C_2 controls = playerControlView.u;
                    // controls.a is made visible, j() is called and I_3 is focused (when non-null)
                    // only if i() is false; l() runs whenever the bars are visible.
                    if (!controls.a.i()) {
                        x_2 controlView = controls.a;
                        controlView.setVisibility(View.VISIBLE);
                        controlView.j();
                        View focusView = controlView.I_3;
                        if (focusView != null) {
                            focusView.requestFocus();
                        }
                    }
                    controls.l();
                } else {
                    playerControlView.g();
                }
                return appliedInsets;
            default:
                int flag = PreviewActivity.DEFAULT_FLAG;
                PreviewActivity previewActivity = (PreviewActivity) callback;
                f8.g_2.e("this$0", previewActivity);
                f8.g_2.e("v", view);
                f8.g_2.e("insets", windowInsets);
                WindowInsets appliedInsets2 = view.onApplyWindowInsets(windowInsets);
                SynoRioModel synoRioModel = previewActivity.binding;
                // binding must be set before insets arrive; otherwise f8.g_2.i is called and a
                // NullPointerException is thrown.
                if (synoRioModel == null) {
                    f8.g_2.i("binding");
                    throw null;
                }
                Toolbar toolbar = synoRioModel.toolbar;
                f8.g_2.d("toolbar", toolbar);
                toolbar.setPadding(appliedInsets2.getInsets(WindowInsets.Type.systemBars()).left, toolbar.getPaddingTop(), appliedInsets2.getInsets(WindowInsets.Type.systemBars()).right, toolbar.getPaddingBottom());
                // For any file type other than PHOTO only the toolbar padding changes, and the app
                // bar is left as it is.
                if (previewActivity.getCurrentFileType() == MediaType.PHOTO) {
                    if (appliedInsets2.isVisible(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars())) {
                        previewActivity.showAppBar();
                    } else {
                        previewActivity.hideAppBar();
                    }
                }
                return appliedInsets2;
        }
    }
}
