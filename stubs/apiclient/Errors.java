package apiclient;

/** Shim for Retrofit's package-private {@code Utils.throwIfFatal}. */
public final class Errors {
    private Errors() {}

    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) throw (VirtualMachineError) t;
        if (t instanceof ThreadDeath) throw (ThreadDeath) t;
        if (t instanceof LinkageError) throw (LinkageError) t;
    }
}
