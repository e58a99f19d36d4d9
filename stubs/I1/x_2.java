package I1;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/**
 * SelectionObserver under its obfuscated name: the tracker (c_2) tells it each key whose state
 * changed, then that the selection changed.
 */
public class x_2 {

    public x_2() {
    }

    public void onItemStateChanged(Object key, boolean selected) {
    }

    public void onSelectionChanged() {
    }
}
