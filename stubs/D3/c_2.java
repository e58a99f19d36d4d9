package D3;

/**
 * Stand-in for an R8-merged class (kind) under this obfuscated name, which the files only create
 * (kind 9) and hand an int through g; it keeps the last value.
 */
public final class c_2 {
    public final int kind;
    public int value;

    public c_2(int kind) {
        this.kind = kind;
    }

    public void g(int value) {
        this.value = value;
    }
}
