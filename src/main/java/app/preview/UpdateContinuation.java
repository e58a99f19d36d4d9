/*
 * Carries a paused RelabelPresenter.editLabel call, holding the presenter and a String. r stores
 * the delivered value, sets label's sign bit and re-enters editLabel with null and this object.
 */
package app.preview;

import Y7.c_2;

import W7.d_2;

// Suspend state of RelabelPresenter.editLabel.
public final class UpdateContinuation extends c_2 {
    public RelabelPresenter L$0;
    public String L$1;
    public Object result;
    public int label;
    public final RelabelPresenter this$0;

    public UpdateContinuation(RelabelPresenter relabelPresenter, d_2 continuation) {
        super(continuation);
        this.this$0 = relabelPresenter;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.editLabel(null, this);
    }
}
