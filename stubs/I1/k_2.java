package I1;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/** GestureSelectionHelper under its obfuscated name; holds what it is given. */
public class k_2 {
    public final Object tracker;
    public final Object predicate;
    public final Object host;
    public final Object autoScroller;
    public final Object monitor;

    public k_2(Object tracker, Object predicate, Object host, Object autoScroller, Object monitor) {
        this.tracker = tracker;
        this.predicate = predicate;
        this.host = host;
        this.autoScroller = autoScroller;
        this.monitor = monitor;
    }
}
