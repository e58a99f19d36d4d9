// Stand-in for gRPC's OkHttp/Cronet client stream: method (fullName), GET flag, transport state.
package stream;

public class ClientStream {
    public final Method method;
    public boolean useGet;
    public final StreamState state = new StreamState();

    public ClientStream(String fullMethodName) {
        this.method = new Method(fullMethodName);
    }

    public static final class Method {
        public final String fullName;

        public Method(String fullName) {
            this.fullName = fullName;
        }
    }
}
