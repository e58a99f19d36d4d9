/*
 * Resumption object for MovieTransferService.updateProgress2: r stores the resumed value in input,
 * sets the sign bit of label and calls updateProgress2 again with this object as its only
 * argument.
 */
package app.synorio;

public final class LoadTimestampContinuation extends Y7.c_2 {
    public long timestamp;
    public x8.a request2;
    public MovieTransferService task3;
    public Object input;
    public int label;
    public int owner2;
    public final MovieTransferService service;

    public LoadTimestampContinuation(MovieTransferService service, W7.d_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object r(Object obj) {
        input = obj;
        label |= Integer.MIN_VALUE;
        return this.service.updateProgress2(this);
    }
}
