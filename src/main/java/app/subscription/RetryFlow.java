/*
 * Coroutine body behind requestRetry. It opens the retry screen with the code and the original
 * contract request, so that request can be sent again, and then finishes the calling activity.
 * invoke builds a fresh copy through create and runs it once with Unit. A null code or request is
 * passed on as is.
 */
package app.subscription;

import android.content.Intent;

import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData;
import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionRetryActivity;

import contactsync.ContactSyncHelper;

import e8.Function2;

import p8.CoroutineScope;

import T7.Unit;

import W7.Continuation;

import Y7.SuspendLambda;

public final class RetryFlow extends SuspendLambda implements Function2 {
    public final SubscriptionBaseActivity activity;
    public final String code;
    public final ContractGoRequestData requestData;

    public RetryFlow(SubscriptionBaseActivity subscriptionBaseActivity, String str, ContractGoRequestData contractGoRequestData, Continuation continuation) {
        super(2, continuation);
        this.activity = subscriptionBaseActivity;
        this.code = str;
        this.requestData = contractGoRequestData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RetryFlow) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new RetryFlow(this.activity, this.code, this.requestData, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContactSyncHelper.throwIfError(obj);
        Intent intent = new Intent(this.activity.getApplication(), SubscriptionRetryActivity.class);
        // The code and the request data can only be read back under these exact keys.
        intent.putExtra("key_code", this.code);
        intent.putExtra("key_contract_go_request_data", this.requestData);
        // The flags clear the current task, so after finish there is no subscription screen left
        // to go back to.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
