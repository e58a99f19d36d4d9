package j6;

/** Stand-in for io.grpc.LoadBalancer.Subchannel (gRPC is not served); used as a type only. */
public abstract class K_2 {
}
