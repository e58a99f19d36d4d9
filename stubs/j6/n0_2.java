package j6;

/** Stand-in for io.grpc.ConnectivityState (gRPC is not served); used as a type only. */
public class n0_2 {
}
