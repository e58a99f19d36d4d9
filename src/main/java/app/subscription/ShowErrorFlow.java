/*
 * Coroutine body that stops the progress display and shows the subscription error dialog on the
 * activity held in a TaskHolder. invoke builds a fresh copy through create and runs it once with
 * Unit.
 */
package app.subscription;

import app.cloud.body.TaskHolder;

import contactsync.ContactSyncHelper;

import e8.Function2;

import p8.CoroutineScope;

import T7.Unit;

import W7.Continuation;

import Y7.SuspendLambda;

import Z1.Dialogs;

public final class ShowErrorFlow extends SuspendLambda implements Function2 {
    public final TaskHolder screen;

    public ShowErrorFlow(TaskHolder taskHolder, Continuation continuation) {
        super(2, continuation);
        this.screen = taskHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowErrorFlow) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ShowErrorFlow(this.screen, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Progress is hidden before the dialog appears, so the root view and spinner are gone when
        // it shows. first must be a SubscriptionBaseActivity, or the casts throw.
        ContactSyncHelper.throwIfError(obj);
        ((SubscriptionBaseActivity) ((ErrorTypeDeserializer) this.screen.first)).hideProgress();
        Dialogs.showError(jp.co.ralsanor.mypocket.cloud.R.string.subscription_error_message, (SubscriptionBaseActivity) ((ErrorTypeDeserializer) this.screen.first));
        return Unit.INSTANCE;
    }
}
