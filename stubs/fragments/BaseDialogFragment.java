package fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shim: androidx.fragment.app.DialogFragment under a name the files use, with onCreateView
 * without its Bundle, dialog = mDialog and dismiss(a, b) = dismissInternal.
 */
public class BaseDialogFragment extends p0.q_2 {
    public Dialog dialog;

    @Override
    public Dialog X(Bundle savedInstanceState) {
        dialog = super.X(savedInstanceState);
        return dialog;
    }

    @Override
    public View z(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.z(inflater, container);
    }

    public final void dismiss(boolean allowStateLoss, boolean fromOnDismiss) {
        W(allowStateLoss, fromOnDismiss);
    }
}
