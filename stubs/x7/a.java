package x7;

/**
 * Stand-in for an R8 lambda class (kind) under this obfuscated name, used by the files as the
 * selection builder's default drag-initiated listener (which handles nothing).
 */
public final class a {
    public final int kind;

    public a(int kind) {
        this.kind = kind;
    }
}
