package fragment;

import androidx.fragment.app.FragmentManager;

/** Shim: androidx.fragment.app.DialogFragment under a name the files use (implemented by p0.q_2). */
public interface BaseDialog {
    /** DialogFragment.dismissInternal(allowStateLoss, fromOnDismiss) */
    void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss);

    void show(FragmentManager manager, String tag);
}
