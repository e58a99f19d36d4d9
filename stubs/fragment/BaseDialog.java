package fragment;

/** Shim: androidx.fragment.app.DialogFragment under a name the files use (implemented by p0.q_2). */
public interface BaseDialog {
    /** DialogFragment.dismissInternal(allowStateLoss, fromOnDismiss) */
    void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss);

    /** show(FragmentManager, String), with the files' FragmentManager name */
    void show(ScreenManager manager, String tag);
}
