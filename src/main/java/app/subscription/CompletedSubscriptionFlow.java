/*
 * Coroutine body behind requestCompleted. It opens the completion screen with the fixed AlreadyOwn
 * type and finishes the calling activity. invoke builds a fresh copy through create and runs it
 * once with Unit, without suspending.
 */
package app.subscription;

import android.content.Intent;

import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionCompletedActivity;

import contactsync.ContactSyncHelper;

import e8.Function2;

import p8.CoroutineScope;

import T7.Unit;

import W7.Continuation;

import Y7.SuspendLambda;

public final class CompletedSubscriptionFlow extends SuspendLambda implements Function2 {
    public final SubscriptionBaseActivity activity;

    public CompletedSubscriptionFlow(SubscriptionBaseActivity subscriptionBaseActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = subscriptionBaseActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CompletedSubscriptionFlow) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new CompletedSubscriptionFlow(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContactSyncHelper.throwIfError(obj);
        Intent intent = new Intent(this.activity.getApplication(), SubscriptionCompletedActivity.class);
        // NEW_TASK with CLEAR_TASK clears the task, so the finished activity is not left beneath
        // the new screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Unlike CompletedContractFlow, no response data and no analytics event go with this
        // launch.
        intent.putExtra("key_screen_type", SubscriptionScreenType.AlreadyOwn);
        this.activity.startActivity(intent);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
