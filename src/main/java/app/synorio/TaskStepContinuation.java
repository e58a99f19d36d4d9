/*
 * Resumption object for MovieTransferService.checkStatus: r stores the resumed value in input,
 * flags label and calls checkStatus with itself as the only argument.
 */
package app.synorio;

public final class TaskStepContinuation extends Y7.c_2 {
    public Object input;
    public MovieTransferService task;
    public int label;
    public final MovieTransferService service;

    public TaskStepContinuation(MovieTransferService service, W7.d_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object r(Object obj) {
        input = obj;
        label |= Integer.MIN_VALUE;
        return service.checkStatus(this);
    }
}
