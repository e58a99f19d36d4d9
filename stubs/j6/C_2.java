package j6;

/** Stand-in for io.grpc.InternalLogId (gRPC is not served); used as a type only. */
public class C_2 {
}
