/*
 * Continuation object for LabelCommandHandler.syncLabelPhotos. r stores the result, sets the sign
 * bit of label and calls syncLabelPhotos again with itself. The first argument is always 0 on that
 * call.
 */
package backup2;

public final class CountContinuation extends Y7.c_2 {
    public int count;
    public LabelCommandHandler handler;
    public int label;
    public final LabelCommandHandler owner;
    public Object result;

    public CountContinuation(LabelCommandHandler labelCommandHandler, W7.d_2 continuation) {
        super(continuation);
        this.owner = labelCommandHandler;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncLabelPhotos(0, this);
    }
}
