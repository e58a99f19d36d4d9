package j6;

/**
 * Stand-in for io.grpc.ClientCall as R8 kept it (gRPC is not served): a = cancel(message, cause),
 * b = halfClose, i = request(n), j = sendMessage.
 */
public abstract class e_2 {
    public abstract void a(String message, Throwable cause);

    public abstract void b();

    public abstract void i(int numMessages);

    public abstract void j(Object message);
}
