package p0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shim: androidx.fragment.app.BackStackRecord (a FragmentTransaction made from a FragmentManager)
 * under its obfuscated name; wraps the real transaction.
 */
public class a {
    public final FragmentTransaction transaction;

    public a(S_2 manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    /** commitInternal(allowStateLoss) */
    public final int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }

    /** remove(Fragment) */
    public final a g(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** replace(containerViewId, fragment, tag) */
    public final a h(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }
}
