package U3;

/**
 * Stand-in for an R8 lambda class (kind) under this obfuscated name, used by the files as the
 * selection builder's default context-click listener (which handles nothing).
 */
public final class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
