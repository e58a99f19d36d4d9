package fragment;

import android.app.Dialog;

/** Shim: androidx.fragment.app.DialogFragment under a name the files use; shownDialog = mDialog. */
public class BaseDialogFragment extends p0.q_2 {
    public final Dialog getShownDialog() {
        return getDialog();
    }
}
