package app.synorio;

/** Stand-in for io.grpc.LoadBalancer.CreateSubchannelArgs (gRPC is not served); used as a type only. */
public class s0_2 {
}
