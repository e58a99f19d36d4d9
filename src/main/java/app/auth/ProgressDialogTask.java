/*
 * Shows or hides the progress dialog kept in a BackPressHandler, as a no-argument callback whose
 * kind picks the action. It shares the holder's dialog field with ProgressDialogObserver, which
 * shows again whatever that field still holds when the lifecycle restarts.
 */
package app.auth;

import android.os.Bundle;

import core.Unit;
import fragment.BaseDialog;
import fragment.ScreenManager;
import functions.CompletionListener;
import app.cloud.callback.ProgressDialogFragment;
import runtime.AbstractLambda;
import runtime.Intrinsics;
import ui.BackPressHandler;

public final class ProgressDialogTask extends AbstractLambda implements CompletionListener {

    public final int kind;

    public final BackPressHandler holder;

    public ProgressDialogTask(BackPressHandler dialogHolder, int kind) {
        super(0);
        this.kind = kind;
        this.holder = dialogHolder;
    }

    // kind 0 hides the progress dialog, any other kind replaces it with a new one
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BackPressHandler handler = this.holder;
                BaseDialog current = (ProgressDialogFragment) handler.dialog;
                if (current != null) {
                    current.dismissInternal(false, false);
                }
                // Clearing the field, not only dismissing, stops ProgressDialogObserver.onStart
                // from bringing the dialog back.
                handler.dialog = null;
                return Unit.INSTANCE;
            default:
                BackPressHandler holder = this.holder;
                BaseDialog previous = (ProgressDialogFragment) holder.dialog;
                // The old dialog is dismissed first so it does not stay on screen behind the new
                // one. For example, kind 1 while a dialog is showing dismisses it and shows a
                // fresh one.
                if (previous != null) {
                    previous.dismissInternal(false, false);
                }
                ProgressDialogFragment newDialog = new ProgressDialogFragment();
                Bundle bundle = new Bundle();
                // The holder's colorId goes to the new dialog through its arguments bundle under
                // "color_id".
                bundle.putInt("color_id", holder.colorId);
                newDialog.setArguments(bundle);
                holder.dialog = newDialog;
                ScreenManager manager = (ScreenManager) holder.fragmentManager;
                Intrinsics.checkNotNullParameter("manager", manager);
                newDialog.show(manager, "progress_dialog");
                return Unit.INSTANCE;
        }
    }
}
