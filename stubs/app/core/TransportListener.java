// Stand-in for gRPC's ManagedClientTransport.Listener.
package app.core;

public interface TransportListener {
    void onTransportReady();

    void onTransportShutdown(rpc.CallStatus status);

    void onTransportTerminated();

    void onTransportInUse(boolean inUse);
}
