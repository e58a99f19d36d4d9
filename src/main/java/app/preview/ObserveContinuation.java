/*
 * Carries a paused RelabelPresenter.initialize call, holding the presenter, an Object and a String
 * between steps. r stores the delivered value, sets label's sign bit and calls initialize with
 * this object.
 */
package app.preview;

import Y7.c_2;

import W7.d_2;

// Suspend state of RelabelPresenter.initialize.
public final class ObserveContinuation extends c_2 {
    public RelabelPresenter L$0;
    public Object L$1;
    public String L$2;
    public int label;
    public Object result;
    public final RelabelPresenter this$0;

    public ObserveContinuation(RelabelPresenter relabelPresenter, d_2 continuation) {
        super(continuation);
        this.this$0 = relabelPresenter;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initialize(this);
    }
}
