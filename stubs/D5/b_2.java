package D5;

/**
 * Stand-in for an R8 lambda class (kind) under this obfuscated name, used by the files as the
 * selection builder's default item-activated listener (which handles nothing).
 */
public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
