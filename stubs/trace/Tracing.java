// Stand-in for PerfMark (gRPC tracing): begin() opens a task, scope is the current (no-op) scope.
package trace;

public final class Tracing {
    public static final Object scope = new Object();

    private Tracing() {
    }

    public static void begin() {
    }
}
