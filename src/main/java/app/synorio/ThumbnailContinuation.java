/*
 * Resumption object for MovieTransferService.download: r stores the resumed value in input, sets
 * the sign bit of label and calls download with three nulls and itself as the last argument.
 */
package app.synorio;

public final class ThumbnailContinuation extends Y7.c_2 {
    public MovieTransferService task;
    public Object input;
    public Object first;
    public Object second;
    public x8.d_2 request;
    public String owner2;
    public int label;
    public final MovieTransferService service;

    public ThumbnailContinuation(MovieTransferService service, W7.d_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object r(Object obj) {
        input = obj;
        label |= Integer.MIN_VALUE;
        return service.download(null, null, null, this);
    }
}
