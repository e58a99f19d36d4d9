package j6;

/** Stand-in for io.grpc.LoadBalancer.SubchannelPicker (gRPC is not served); used as a type only. */
public abstract class a0_2 {
}
