package j6;

/** Stand-in for io.grpc.SynchronizationContext (gRPC is not served); used as a type only. */
public class p0_2 {
}
