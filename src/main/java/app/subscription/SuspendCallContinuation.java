/*
 * Resumption object for SynoRioModel.fetchStatus. On resume, invokeSuspend stores the result,
 * flags resultState and re-enters fetchStatus with this object instead of fresh arguments.
 */
package app.subscription;

import app.synorio.SynoRioModel;

import W7.Continuation;

import Y7.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public SynoRioModel L$0;
    public Object result;
    public int resultState;
    public final SynoRioModel this$0;

    public SuspendCallContinuation(SynoRioModel synoRioModel, Continuation continuation) {
        super(continuation);
        this.this$0 = synoRioModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits: a resultState of 1 becomes 0x80000001.
        this.resultState |= Integer.MIN_VALUE;
        // Both arguments are null, so on re-entry fetchStatus can only get its data from this
        // object.
        return this.this$0.fetchStatus(null, null, this);
    }
}
