/*
 * Coroutine body that hides the progress views of the activity that owns a SynoRioModel. invoke
 * takes the scope first and the continuation second, builds a fresh copy through create, and runs
 * it with Unit. There is no suspension point, so one invokeSuspend call finishes the work.
 */
package app.subscription;

import contactsync.ContactSyncHelper;

import e8.Function2;

import p8.CoroutineScope;

import T7.Unit;

import W7.Continuation;

import Y7.SuspendLambda;

import app.synorio.SynoRioModel;

public final class ClearProgressFlow extends SuspendLambda implements Function2 {
    public final SynoRioModel this$0;

    public ClearProgressFlow(SynoRioModel synoRioModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = synoRioModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearProgressFlow) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ClearProgressFlow(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value passes through throwIfError before any UI work. The model's owner must
        // be a SubscriptionBaseActivity, or the casts below throw ClassCastException.
        ContactSyncHelper.throwIfError(obj);
        ((SubscriptionBaseActivity) ((ErrorTypeDeserializer) this.this$0.owner)).hideProgress();
        return Unit.INSTANCE;
    }
}
