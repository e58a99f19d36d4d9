// Stand-in for a Firebase transport pair (name, value) built by the merged array function.
package l5;

public final class d_2 {
    public final String a;
    public final r5.a b;

    public d_2(String a, r5.a b) {
        this.a = a;
        this.b = b;
    }
}
