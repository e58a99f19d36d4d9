// Stand-in for gRPC's Status.
package rpc;

public class CallStatus {
}
