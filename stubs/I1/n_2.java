package I1;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/** MouseInputHandler under its obfuscated name; holds what it is given. */
public class n_2 {
    public final Object tracker;
    public final Object keyProvider;
    public final Object detailsLookup;
    public final Object contextClickListener;
    public final Object activatedListener;
    public final Object focusDelegate;

    public n_2(Object tracker, Object keyProvider, Object detailsLookup, Object contextClickListener, Object activatedListener, Object focusDelegate) {
        this.tracker = tracker;
        this.keyProvider = keyProvider;
        this.detailsLookup = detailsLookup;
        this.contextClickListener = contextClickListener;
        this.activatedListener = activatedListener;
        this.focusDelegate = focusDelegate;
    }
}
