package D3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import p0.S_2;

/**
 * Shim: com.google.android.material.bottomsheet.BottomSheetDialogFragment under its obfuscated
 * name, with the Fragment and DialogFragment members under the same obfuscated names as p0.y_2 and
 * p0.q_2 (each real lifecycle method calls the obfuscated one, whose default calls the real super
 * method). B0 = mDialog, X = mCalled as the files read and set them.
 */
public class n_2 extends BottomSheetDialogFragment implements dialogs.BaseDialogFragment {
    public boolean X;
    public Dialog B0;
    /** mStyle and mTheme, as the files set them before the dialog is made */
    public int u0;
    public int v0;

    public n_2() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        x(context);
    }

    public void x(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        y(savedInstanceState);
    }

    public void y(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        B0 = X(savedInstanceState);
        return B0;
    }

    /** onCreateDialog: a BottomSheetDialog, under the files' name m_2. */
    public Dialog X(Bundle savedInstanceState) {
        // u0 and v0 reach the real style only here, through setStyle just before the dialog is
        // built; zero in both leaves the fragment's own style and theme as they are.
        if (u0 != 0 || v0 != 0) {
            setStyle(u0, v0);
        }
        return new m_2(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return z(inflater, container);
    }

    public View z(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        J(view, savedInstanceState);
    }

    public void J(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        B();
        B0 = null;
    }

    /** onDestroyView() */
    public void B() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // If an override of C skips super, X stays false and super.onDetach is skipped, so the
        // library's detach check finds its own called flag unset and throws
        // SuperNotCalledException.
        X = false;
        C();
        if (X) {
            super.onDetach();
        }
    }

    public void C() {
        X = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        G(outState);
    }

    public void G(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // Calls under obfuscated names.

    public final FragmentActivity O() {
        return requireActivity();
    }

    public final Bundle P() {
        return requireArguments();
    }

    public final Context Q() {
        return requireContext();
    }

    public final void U(Bundle args) {
        setArguments(args);
    }

    public final void V(Intent intent) {
        startActivity(intent);
    }

    public final S_2 l() {
        return S_2.of(getParentFragmentManager());
    }

    public final android.content.res.Resources n() {
        return requireContext().getResources();
    }

    public final void Y(boolean cancelable) {
        setCancelable(cancelable);
    }

    public final String o(int resId) {
        return getString(resId);
    }

    public final String p(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    /**
     * fromOnDismiss is ignored here.
     */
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

    public void a0(fragment.ScreenManager manager, String tag) {
        show(manager.manager, tag);
    }

    @Override
    public void show(fragment.ScreenManager manager, String tag) {
        a0(manager, tag);
    }
}
