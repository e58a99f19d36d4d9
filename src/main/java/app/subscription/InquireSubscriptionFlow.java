/*
 * Coroutine body behind requestInquiry. It opens the inquiry screen with the given code, marked as
 * a SUBSCRIPTION flow, and finishes the calling activity. The constructor takes the continuation
 * before the code, and create keeps that order when it copies the fields. invoke runs a fresh copy
 * once with Unit, with no suspension point.
 */
package app.subscription;

import android.content.Intent;

import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionInquireActivity;

import contactsync.ContactSyncHelper;

import e8.Function2;

import f8.Intrinsics;

import p8.CoroutineScope;

import T7.Unit;

import W7.Continuation;

import Y7.SuspendLambda;

public final class InquireSubscriptionFlow extends SuspendLambda implements Function2 {
    public final String code;
    public final SubscriptionBaseActivity previousActivity;

    /**
     * Argument order differs from the other flows: activity, continuation, then code.
     */
    public InquireSubscriptionFlow(SubscriptionBaseActivity subscriptionBaseActivity, Continuation continuation, String str) {
        super(2, continuation);
        this.code = str;
        this.previousActivity = subscriptionBaseActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InquireSubscriptionFlow) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new InquireSubscriptionFlow(this.previousActivity, continuation, this.code);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContactSyncHelper.throwIfError(obj);
        int unused = SubscriptionInquireActivity.Companion;
        String str = this.code;
        Intrinsics.checkNotNullParameter("code", str);
        SubscriptionBaseActivity subscriptionBaseActivity2 = this.previousActivity;
        Intrinsics.checkNotNullParameter("previousActivity", subscriptionBaseActivity2);
        // Under key_screen_type this flow sends a SubscriptionFlowType. The completion flows send
        // a SubscriptionScreenType under the same key, so a reader must expect the type its sender
        // used.
        SubscriptionFlowType subscriptionFlowType = SubscriptionFlowType.SUBSCRIPTION;
        Intent intent = new Intent(subscriptionBaseActivity2.getApplication(), SubscriptionInquireActivity.class);
        intent.putExtra("key_code", str);
        intent.putExtra("key_screen_type", subscriptionFlowType);
        // NEW_TASK with CLEAR_TASK makes the inquiry screen the root of a fresh task, and finish
        // then closes this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        subscriptionBaseActivity2.startActivity(intent);
        subscriptionBaseActivity2.finish();
        return Unit.INSTANCE;
    }
}
