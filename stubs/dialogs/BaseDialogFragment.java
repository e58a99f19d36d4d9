package dialogs;

/** Shim: androidx.fragment.app.DialogFragment under a name the files use (implemented by p0.q_2). */
public interface BaseDialogFragment extends fragment.BaseDialog {
}
