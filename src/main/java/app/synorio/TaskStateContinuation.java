/*
 * Resumption object for MovieTransferService.setJob: r keeps the resumed value in result, sets the
 * sign bit of label and calls setJob with null and itself.
 */
package app.synorio;

public final class TaskStateContinuation extends Y7.c_2 {
    public x8.d_2 request2;
    public MovieTransferService task;
    public RequestOrigin job;
    public int label;
    public Object result;
    public final MovieTransferService service;

    public TaskStateContinuation(MovieTransferService service, W7.d_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object r(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return service.setJob(null, this);
    }
}
