/*
 * Holds resume state for SynoRioModel.setLabel, with slots for the model, file ids and strings; r
 * stores the incoming value and calls setLabel again.
 */
package app.synorio;

import java.util.Set;

public final class LabelSetContinuation extends Y7.c_2 {
    public SynoRioModel model;
    public String fileId;
    public Object result;
    public int state;
    public final SynoRioModel this$0;
    public Set fileIds;
    public String first;

    public LabelSetContinuation(SynoRioModel synoRioModel, W7.d_2 continuation) {
        super(continuation);
        this.this$0 = synoRioModel;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // 3 becomes 0x80000003; the low bits are kept.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.setLabel(null, null, null, null, this);
    }
}
