// Stand-in for the R8 enum-ordinal outline: b(value) = the index of a log level (clamped).
package w;

public final class e_2 {
    private e_2() {
    }

    public static int b(int level) {
        return Math.max(0, Math.min(level, 5));
    }
}
