/*
 * A focus listener serving three kinds of owner chosen by kind: 0 for a RenameDialogFragment, 1
 * for a Y3.c_2, and any other value for a Y3.h_2. The owner is cast on each focus change, so kind
 * and owner type must match.
 */
package app.cloud.callback;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;

    public FocusListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                RenameDialogFragment renameDialogFragment = (RenameDialogFragment) this.owner;
                f8.g_2.e("this$0", renameDialogFragment);
                // Only gaining focus has an effect, and only while the Dialog in B0 and its window
                // both exist; otherwise the change is ignored.
                if (z) {
                    Dialog dialog = renameDialogFragment.B0;
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setSoftInputMode(5);
                            break;
                        }
                    }
                }
                break;
            case 1:
                Y3.c_2 focusOwner = (Y3.c_2) this.owner;
                focusOwner.t(focusOwner.u());
                break;
            default:
                Y3.h_2 focusTracker = (Y3.h_2) this.owner;
                // The new focus flag is stored in l before q() runs; on losing focus, t(false) is
                // also called and m is cleared.
                focusTracker.l = z;
                focusTracker.q();
                if (!z) {
                    focusTracker.t(false);
                    focusTracker.m = false;
                    break;
                }
                break;
        }
    }
}
