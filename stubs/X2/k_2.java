package X2;

/**
 * Stand-in for an R8 lambda class (kind) under this obfuscated name, used by the files as the
 * selection builder's storage strategy (the selection keys are Strings; see I1.w_2).
 */
public final class k_2 {
    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }
}
