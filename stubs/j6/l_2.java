package j6;

/** Stand-in for io.grpc.ConnectivityStateInfo (gRPC is not served); used as a type only. */
public class l_2 {
}
