/*
 * r saves the incoming result, sets the sign bit of label with Integer.MIN_VALUE, and calls
 * this$0.fetchRecord with two null arguments and this object, returning whatever that call
 * returns.
 */
package app.storage;

import model.BackupRecord;

public final class SuspendStateA extends Y7.c_2 {
    public final ZoomableImage this$0;
    public ZoomableImage L$0;
    public BackupRecord L$1;
    public x8.d_2 L$2;
    public Object result;
    public int label;

    public SuspendStateA(ZoomableImage zoomableImage, W7.d_2 continuation) {
        super(continuation);
        this.this$0 = zoomableImage;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchRecord(null, null, this);
    }
}
