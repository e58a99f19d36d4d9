/*
 * Coroutine body that hides the progress views of the activity held in a TaskHolder's first field.
 * invoke takes the scope first and the continuation second, and create copies only the screen. The
 * scope is ignored.
 */
package app.subscription;

import app.cloud.body.TaskHolder;

import contactsync.ContactSyncHelper;

import e8.Function2;

import p8.CoroutineScope;

import T7.Unit;

import W7.Continuation;

import Y7.SuspendLambda;

public final class ClearProgressFlowAlt extends SuspendLambda implements Function2 {
    public final TaskHolder screen;

    public ClearProgressFlowAlt(TaskHolder taskHolder, Continuation continuation) {
        super(2, continuation);
        this.screen = taskHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearProgressFlowAlt) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ClearProgressFlowAlt(this.screen, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // first must hold a SubscriptionBaseActivity, or the casts below throw ClassCastException.
        // There is no suspension point after throwIfError.
        ContactSyncHelper.throwIfError(obj);
        ((SubscriptionBaseActivity) ((ErrorTypeDeserializer) this.screen.first)).hideProgress();
        return Unit.INSTANCE;
    }
}
