package p0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shim: androidx.fragment.app.Fragment under its obfuscated name. The files also need p0.q_2
 * (DialogFragment) to be a p0.y_2, so this sits on the real DialogFragment with showsDialog off
 * (the real DialogFragment is a plain Fragment then); p0.q_2 turns it back on.
 * Each real lifecycle method calls the obfuscated one; the obfuscated one's default calls the real
 * super method, so subclasses may override either spelling. X is Fragment.mCalled as the files set
 * it where R8 inlined the super call (onStart/onStop/onDetach): the real super method runs once X
 * is set.
 */
public class y_2 extends DialogFragment {
    public boolean X;
    /** mArguments, as the files read it */
    public Bundle z;

    public y_2() {
        super();
    }

    public y_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Whether this stands for a DialogFragment (p0.q_2) rather than a plain Fragment. */
    boolean isDialogShim() {
        return false;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        z = args;
    }

    @Override
    public void onAttach(Context context) {
        z = getArguments();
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
        if (!isDialogShim()) {
            setShowsDialog(false);
        }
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
    public void onStart() {
        X = false;
        F();
        if (X) {
            super.onStart();
        }
    }

    /** onStart() */
    public void F() {
        X = true;
    }

    @Override
    public void onStop() {
        X = false;
        E();
        if (X) {
            super.onStop();
        }
    }

    /** onStop() */
    public void E() {
        X = true;
    }

    @Override
    public void onDestroyView() {
        B();
    }

    /** onDestroyView() */
    public void B() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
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

    /** getContext() */
    public final Context e() {
        return getContext();
    }

    /** requireActivity() */
    public final FragmentActivity O() {
        return requireActivity();
    }

    /** requireArguments() */
    public final Bundle P() {
        return requireArguments();
    }

    /** requireContext() */
    public final Context Q() {
        return requireContext();
    }

    /** setArguments(Bundle) */
    public final void U(Bundle args) {
        setArguments(args);
    }

    /** startActivity(Intent) */
    public final void V(Intent intent) {
        startActivity(intent);
    }

    /** getParentFragmentManager() */
    public final S_2 l() {
        return S_2.of(getParentFragmentManager());
    }

    /** requireContext().getResources() */
    public final android.content.res.Resources n() {
        return requireContext().getResources();
    }

    /** getString(int) */
    public final String o(int resId) {
        return getString(resId);
    }

    /** getString(int, Object...) */
    public final String p(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }
}
