package fragment;

import androidx.fragment.app.FragmentManager;

/**
 * Shim: androidx.fragment.app.FragmentManager under a name the files use. The real manager is made
 * by the library, so this wraps it; p0.S_2 (the obfuscated name) is this same wrapper.
 */
public class ScreenManager {
    public final FragmentManager manager;

    public ScreenManager(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScreenManager && ((ScreenManager) other).manager == manager;
    }

    @Override
    public int hashCode() {
        return manager.hashCode();
    }
}
