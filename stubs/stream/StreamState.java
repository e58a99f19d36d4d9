// Stand-in for gRPC's client stream transport state: lock, and writeHeaders(state, headers, path).
package stream;

public class StreamState {
    public final Object lock = new Object();
    public String path;

    public static void writeHeaders(StreamState state, rpc.Headers headers, String path) {
        state.path = path;
    }
}
