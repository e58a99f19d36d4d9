/*
 * Holds the suspended state of PreviewActivity.setPagerInputEnabled. r stores the resumed value,
 * sets the sign bit of label and calls setPagerInputEnabled(false, this) again, so the suspended
 * call carries on with this object.
 */
package app.preview;

import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity;

public final class ActivityContinuation extends Y7.c_2 {
    public final PreviewActivity activity;
    public int label;
    public PreviewActivity owner;
    public Object result;

    public ActivityContinuation(PreviewActivity previewActivity, W7.d_2 continuation) {
        super(continuation);
        this.activity = previewActivity;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.activity.setPagerInputEnabled(false, this);
    }
}
