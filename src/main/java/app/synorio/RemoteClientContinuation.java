/*
 * Resumption object for the q method of the D_2 source: r keeps the resumed value in owner, sets
 * the sign bit of label and calls source.q with null and itself.
 */
package app.synorio;

public final class RemoteClientContinuation extends Y7.c_2 {
    public com.google.android.gms.internal.measurement.D_2 client;
    public int label;
    public Object owner;
    public final com.google.android.gms.internal.measurement.D_2 source;

    public RemoteClientContinuation(com.google.android.gms.internal.measurement.D_2 source, W7.d_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object r(Object obj) {
        owner = obj;
        label |= Integer.MIN_VALUE;
        return source.q(null, this);
    }
}
