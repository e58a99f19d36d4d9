/*
 * Passes a dialog button press back to its ConfirmDialogFragment as a DialogAction. The buttonType
 * fixed at construction decides the action: 0 sends OK and any other value sends CANCEL. The
 * arguments onClick receives are not read.
 */
package app.cloud.callback;

import android.content.DialogInterface;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final int buttonType;
    public final ConfirmDialogFragment owner;

    public ButtonClickListener(ConfirmDialogFragment confirmDialogFragment, int i) {
        this.buttonType = i;
        this.owner = confirmDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any buttonType other than 0, not only 1, reports CANCEL, so a listener built with an
        // unexpected value acts as a cancel button.
        switch (this.buttonType) {
            case 0:
                ConfirmDialogFragment confirmDialogFragment = this.owner;
                f8.g_2.e("this$0", confirmDialogFragment);
                confirmDialogFragment.sendResult(DialogAction.OK);
                break;
            default:
                ConfirmDialogFragment confirmDialogFragment2 = this.owner;
                f8.g_2.e("this$0", confirmDialogFragment2);
                confirmDialogFragment2.sendResult(DialogAction.CANCEL);
                break;
        }
    }
}
