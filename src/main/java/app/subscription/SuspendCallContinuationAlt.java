/*
 * Resumption object for TaskHolder.fetchStatus. On resume, invokeSuspend stores the result, flags
 * resultState and re-enters fetchStatus with this object instead of fresh arguments.
 */
package app.subscription;

import app.cloud.body.TaskHolder;

import W7.Continuation;

import Y7.ContinuationImpl;

public final class SuspendCallContinuationAlt extends ContinuationImpl {
    public TaskHolder L$0;
    public Object result;
    public int resultState;
    public final TaskHolder this$0;

    public SuspendCallContinuationAlt(TaskHolder taskHolder, Continuation continuation) {
        super(continuation);
        this.this$0 = taskHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit: a resultState of 2 becomes 0x80000002.
        this.resultState |= Integer.MIN_VALUE;
        // Both arguments are null, so on re-entry fetchStatus can only get its data from this
        // object.
        return this.this$0.fetchStatus(null, null, this);
    }
}
