package p0;

import android.app.Dialog;
import android.os.Bundle;

/**
 * Shim: androidx.fragment.app.DialogFragment under its obfuscated name (p0.y_2 is the real
 * DialogFragment with the dialog switched off; here it stays on as in DialogFragment).
 */
public class q_2 extends y_2 implements dialogs.BaseDialogFragment {
    public q_2() {
        super();
    }

    @Override
    boolean isDialogShim() {
        return true;
    }

    /** mDialog, as the files read it */
    public Dialog B0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        B0 = X(savedInstanceState);
        return B0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        B0 = null;
    }

    /** onCreateDialog(Bundle) */
    public Dialog X(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /** setCancelable(boolean) */
    public final void Y(boolean cancelable) {
        setCancelable(cancelable);
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss) */
    public void W(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    @Override
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        W(allowStateLoss, fromOnDismiss);
    }

    /** show(FragmentManager, String) */
    public void a0(fragment.ScreenManager manager, String tag) {
        show(manager.manager, tag);
    }

    @Override
    public void show(fragment.ScreenManager manager, String tag) {
        a0(manager, tag);
    }
}
