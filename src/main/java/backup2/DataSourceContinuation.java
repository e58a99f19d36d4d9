/*
 * Continuation object for ChildViewHelper.processLabelAction. r stores the result, sets the sign
 * bit of label and calls processLabelAction again with null and itself.
 */
package backup2;

import jp.co.ralsanor.mypocket.cloud.entities.response.Category;
import app.billing.ChildViewHelper;

public final class DataSourceContinuation extends Y7.c_2 {
    public Category category;
    public ChildViewHelper childHelper;
    public final ChildViewHelper helper;
    public String key;
    public int label;
    public Object result;

    public DataSourceContinuation(ChildViewHelper childViewHelper, W7.d_2 continuation) {
        super(continuation);
        this.helper = childViewHelper;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // The OR keeps the low bits of label. For example, label 1 becomes Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return this.helper.processLabelAction(null, this);
    }
}
