// Stand-in for the measurement log-level switch map (level ordinal -> channel group 1..5).
package app.cloud;

public final class c0_2 {
    public static final int[] a = {5, 5, 4, 3, 2, 1};

    private c0_2() {
    }
}
