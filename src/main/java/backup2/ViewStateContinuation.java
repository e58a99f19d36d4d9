/*
 * Continuation object for LabelTopFragment.awaitLabelResult. r stores the result, sets the sign
 * bit of label and calls awaitLabelResult again with null and itself.
 */
package backup2;

public final class ViewStateContinuation extends Y7.c_2 {
    public LabelTopFragment fragment;
    public int label;
    public final LabelTopFragment owner;
    public Object result;

    public ViewStateContinuation(LabelTopFragment labelTopFragment, W7.d_2 continuation) {
        super(continuation);
        this.owner = labelTopFragment;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitLabelResult(null, this);
    }
}
