package I1;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/** PointerDragEventInterceptor under its obfuscated name; holds what it is given. */
public class q_2 {
    public final Object detailsLookup;
    public final Object dragListener;
    public final Object delegate;

    public q_2(Object detailsLookup, Object dragListener, Object delegate) {
        this.detailsLookup = detailsLookup;
        this.dragListener = dragListener;
        this.delegate = delegate;
    }
}
