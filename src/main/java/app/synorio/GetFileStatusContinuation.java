package app.synorio;

/**
 * Resume state for getFileStatus. The high bit of state marks re-entry with null arguments.
 */
public final class GetFileStatusContinuation extends Y7.c_2 {
    public Object result;
    public int state;
    public final CloudFileRepository this$0;

    public GetFileStatusContinuation(CloudFileRepository cloudFileRepository,
                              W7.d_2 continuation) {
        super(continuation);
        this.this$0 = cloudFileRepository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getFileStatus(null, null, null, this);
    }
}
