/*
 * Holds resume state for SynoRioModel.queryLabelsForFiles, with slots for the model, file ids, one
 * file id and labels; r stores the value and re-enters.
 */
package app.synorio;

import java.util.Set;

public final class LabelQueryContinuation extends Y7.c_2 {
    public SynoRioModel first;
    public Object result;
    public int state;
    public final SynoRioModel this$0;
    public Set fileIds;
    public String fileId;
    public Object labels;

    public LabelQueryContinuation(SynoRioModel synoRioModel, W7.d_2 continuation) {
        super(continuation);
        this.this$0 = synoRioModel;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // The sign bit is added on top of the low bits, which stay readable.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.queryLabelsForFiles(null, null, null, this);
    }
}
