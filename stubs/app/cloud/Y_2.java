package app.cloud;

/**
 * Stand-in for an R8 lambda class (kind) under this obfuscated name, used by the files as the
 * preload size provider of the grid's RecyclerViewPreloader (J1.k_2, which preloads nothing).
 */
public final class Y_2 {
    public final int kind;

    public Y_2(int kind) {
        this.kind = kind;
    }
}
