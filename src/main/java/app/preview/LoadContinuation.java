/*
 * Carries a paused RelabelPresenter.submitLabelName call, holding the presenter, a String and a
 * ContractInputPresenter between steps. r stores the delivered value, sets label's sign bit and
 * re-enters submitLabelName with null and this object.
 */
package app.preview;

import app.category.ContractInputPresenter;

import Y7.c_2;

import W7.d_2;

// Suspend state of RelabelPresenter.submitLabelName.
public final class LoadContinuation extends c_2 {
    public RelabelPresenter L$0;
    public ContractInputPresenter L$2;
    public String L$1;
    public int label;
    public Object result;
    public final RelabelPresenter this$0;

    public LoadContinuation(RelabelPresenter relabelPresenter, d_2 continuation) {
        super(continuation);
        this.this$0 = relabelPresenter;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submitLabelName(null, this);
    }
}
