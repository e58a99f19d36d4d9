package p0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shim: androidx.fragment.app.FragmentManager under its obfuscated name. The real manager is made
 * by the library, so this wraps it (as fragment.ScreenManager, the files' other name for it) and
 * maps the members the files call.
 */
public class S_2 extends fragment.ScreenManager {
    public S_2(FragmentManager manager) {
        super(manager);
    }

    public static S_2 of(FragmentManager manager) {
        return manager == null ? null : new S_2(manager);
    }

    /** findFragmentByTag(String) */
    public final <T extends Fragment> T D(String tag) {
        @SuppressWarnings("unchecked")
        T fragment = (T) manager.findFragmentByTag(tag);
        return fragment;
    }
}
