package M3;

/**
 * Shim: com.google.android.material.internal.ViewUtils.RelativePadding under its obfuscated name:
 * a, b, c, d = start, top, end, bottom.
 */
public class D_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public D_2(int start, int top, int end, int bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }
}
