/*
 * Holds resume state for PhotoPageLoader.loadIndex, with slots for a session, the repository and
 * an int value; r stores the value and re-enters.
 */
package app.synorio;

public final class LoadIndexContinuation extends Y7.c_2 {
    public x8.d_2 session;
    public Object result;
    public int label;
    public PhotoPageLoader repository;
    public final PhotoPageLoader this$0;
    public int value;

    public LoadIndexContinuation(PhotoPageLoader repository, W7.d_2 continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // loadIndex is called back with 0 and this, so the real index must come from this object.
        return this.this$0.loadIndex(0, this);
    }
}
