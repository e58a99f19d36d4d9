package I1;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/** EventBridge (tracker-to-adapter bridge) under its obfuscated name; holds what it is given. */
public class h_2 {
    public final Object tracker;
    public final Object keyProvider;
    public final Object adapter;
    public final Object runner;

    public h_2(Object tracker, Object keyProvider, Object adapter, Object runner) {
        this.tracker = tracker;
        this.keyProvider = keyProvider;
        this.adapter = adapter;
        this.runner = runner;
    }
}
