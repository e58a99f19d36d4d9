package I1;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/** a reset listener type under its obfuscated name; holds what it is given. */
public class p_2 {

    public p_2() {
    }
}
