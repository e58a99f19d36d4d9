package I1;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/** TouchInputHandler under its obfuscated name; holds what it is given. */
public class y_2 {
    public final Object tracker;
    public final Object keyProvider;
    public final Object detailsLookup;
    public final Object predicate;
    public final Object gestureStarter;
    public final Object dragListener;
    public final Object activatedListener;
    public final Object focusDelegate;
    public final Object hapticPerformer;
    public final Object monitor;

    public y_2(Object tracker, Object keyProvider, Object detailsLookup, Object predicate, Object gestureStarter, Object dragListener, Object activatedListener, Object focusDelegate, Object hapticPerformer, Object monitor) {
        this.tracker = tracker;
        this.keyProvider = keyProvider;
        this.detailsLookup = detailsLookup;
        this.predicate = predicate;
        this.gestureStarter = gestureStarter;
        this.dragListener = dragListener;
        this.activatedListener = activatedListener;
        this.focusDelegate = focusDelegate;
        this.hapticPerformer = hapticPerformer;
        this.monitor = monitor;
    }
}
