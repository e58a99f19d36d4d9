package I1;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/** ViewAutoScroller under its obfuscated name; holds what it is given. */
public class z_2 {
    public final Object host;

    public z_2(Object host) {
        this.host = host;
    }
}
