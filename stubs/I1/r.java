package I1;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/** a reset listener (kind, owner) under its obfuscated name; holds what it is given. */
public class r {
    public final int kind;
    public final Object owner;

    public r(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
