package app.synorio;

/**
 * Resume state for editFile. r saves the result and re-enters.
 */
public final class UpdateLabelsContinuation extends Y7.c_2 {
    public int label;
    public CloudFileRepository service;
    public Object result;
    public final CloudFileRepository this$0;

    public UpdateLabelsContinuation(CloudFileRepository cloudFileRepository,
                              W7.d_2 continuation) {
        super(continuation);
        this.this$0 = cloudFileRepository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // The high bit is set before re-entry. editFile gets null arguments then, so it must
        // restore its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.editFile(null, null, this);
    }
}
