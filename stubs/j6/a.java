package j6;

/** Stand-in for io.grpc.Attributes.Key (gRPC is not served): a named key. */
public final class a {
    public final String name;

    public a(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
