/*
 * r stores the incoming result, ORs Integer.MIN_VALUE into label and returns
 * this$0.loadRecords(this), the same pattern SuspendStateA follows but with no other arguments.
 */
package app.storage;

public final class SuspendStateB extends Y7.c_2 {

    public int label;
    public ZoomableImage L$0;
    public x8.a L$1;
    public final ZoomableImage this$0;
    public Object result;

    public SuspendStateB(ZoomableImage zoomableImage, W7.d_2 continuation) {
        super(continuation);
        this.this$0 = zoomableImage;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadRecords(this);
    }
}
