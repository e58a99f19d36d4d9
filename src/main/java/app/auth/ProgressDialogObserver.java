/*
 * Ties the progress dialog held by a BackPressHandler to a lifecycle. On stop the dialog is
 * dismissed, and on start the same instance is shown again under the tag "progress_dialog".
 */
package app.auth;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import fragment.BaseDialog;
import fragment.ScreenManager;
import app.cloud.callback.ProgressDialogFragment;
import runtime.Intrinsics;
import ui.BackPressHandler;

public final class ProgressDialogObserver implements DefaultLifecycleObserver {

    public final BackPressHandler dialogHolder;

    public ProgressDialogObserver(BackPressHandler backPressHandler) {
        super();
        this.dialogHolder = backPressHandler;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        BaseDialog current = (ProgressDialogFragment) this.dialogHolder.dialog;
        // The holder's dialog field is left set, so onStart can show this same instance again;
        // ProgressDialogTask kind 0 is what clears it for good.
        if (current != null) {
            current.dismissInternal(false, false);
        }
    }

    // shows the held progress dialog again
    @Override
    public final void onStart(LifecycleOwner owner) {
        BackPressHandler backPressHandler = this.dialogHolder;
        BaseDialog current = (ProgressDialogFragment) backPressHandler.dialog;
        if (current != null) {
            ScreenManager manager = (ScreenManager) backPressHandler.fragmentManager;
            Intrinsics.checkNotNullParameter("manager", manager);
            current.show(manager, "progress_dialog");
        }
    }
}
