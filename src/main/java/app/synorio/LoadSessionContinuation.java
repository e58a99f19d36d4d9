/*
 * Holds resume state for PhotoPageLoader.loadSession, with slots for a session and the repository;
 * r stores the value and re-enters.
 */
package app.synorio;

public final class LoadSessionContinuation extends Y7.c_2 {
    public x8.d_2 session;
    public Object result;
    public int label;
    public PhotoPageLoader repository;
    public final PhotoPageLoader this$0;

    public LoadSessionContinuation(PhotoPageLoader repository, W7.d_2 continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // label 1 becomes 0x80000001, and the low bits survive.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSession(this);
    }
}
