package j6;

/** Stand-in for io.grpc.Attributes (gRPC is not served): b = Attributes.EMPTY. */
public final class b_2 {
    public static final b_2 b = new b_2();

    @Override
    public String toString() {
        return "{}";
    }
}
