/*
 * Carries a paused RelabelFileActivity.renameLabel call, holding the activity in L$0 between
 * steps. r stores the delivered value, sets label's sign bit and re-enters renameLabel with a null
 * first argument and this object.
 */
package app.preview;

import jp.co.ralsanor.mypocket.cloud.previewbase.RelabelFileActivity;

import Y7.c_2;

import W7.d_2;

// Suspend state of RelabelFileActivity.relabel.
public final class RelabelContinuation extends c_2 {
    public RelabelFileActivity L$0;
    public int label;
    public Object result;
    public final RelabelFileActivity this$0;

    public RelabelContinuation(RelabelFileActivity relabelFileActivity, d_2 continuation) {
        super(continuation);
        this.this$0 = relabelFileActivity;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int marker = RelabelFileActivity.DEFAULT_FLAG;
        return this.this$0.renameLabel(null, this);
    }
}
