package k6;

/** Stand-in for io.grpc.ManagedChannelBuilder (created by LoadBalancer.Helper.createResolvingOobChannelBuilder) (gRPC is not served); used as a type only. */
public abstract class a0_2 {
}
