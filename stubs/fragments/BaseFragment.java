package fragments;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Shim: androidx.fragment.app.Fragment under a name the files use: hostActivity =
 * requireActivity, manager = getParentFragmentManager, string = getString.
 */
public class BaseFragment extends p0.y_2 {
    public final FragmentActivity hostActivity() {
        return requireActivity();
    }

    public final FragmentManager manager() {
        return getParentFragmentManager();
    }

    public final String string(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }
}
