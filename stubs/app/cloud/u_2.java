// Stand-in for a Firebase Analytics feature flag (q0) read through g0_2.A.O(null, flag).
package app.cloud;

public final class u_2 {
    public static final u_2 q0 = new u_2();
}
