/*
 * Keeps label and result between suspensions of TaskHolder.loadContacts. On resume it stores the
 * incoming value, sets the top bit of label, and calls loadContacts on its TaskHolder again,
 * passing itself.
 */
package selnevio;

import app.cloud.body.TaskHolder;

import W7.Continuation;
import Y7.ContinuationImpl;

public final class SelneVioSuspendContinuation extends ContinuationImpl {

    public int label;

    public TaskHolder savedHolder;

    public Object result;

    public final TaskHolder taskHolder;

    public SelneVioSuspendContinuation(TaskHolder taskHolder, Continuation continuation) {
        super(continuation);
        this.taskHolder = taskHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.taskHolder.loadContacts(this);
    }
}
