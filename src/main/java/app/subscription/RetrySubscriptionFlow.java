/*
 * Coroutine body that opens the input-retry screen, carrying an error message and the contract
 * request that failed, and then finishes the calling activity. invoke builds a fresh copy through
 * create, which carries all three fields, and runs it once with Unit. SubscriptionBaseActivity has
 * no request method for this flow, so its creator is outside this class.
 */
package app.subscription;

import android.content.Intent;

import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData;
import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionInputRetryActivity;

import contactsync.ContactSyncHelper;

import e8.Function2;

import p8.CoroutineScope;

import T7.Unit;

import W7.Continuation;

import Y7.SuspendLambda;

public final class RetrySubscriptionFlow extends SuspendLambda implements Function2 {
    public final SubscriptionBaseActivity activity;
    public final String errorMessage;
    public final ContractGoRequestData requestData;

    public RetrySubscriptionFlow(SubscriptionBaseActivity subscriptionBaseActivity, String str, ContractGoRequestData contractGoRequestData, Continuation continuation) {
        super(2, continuation);
        this.activity = subscriptionBaseActivity;
        this.errorMessage = str;
        this.requestData = contractGoRequestData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RetrySubscriptionFlow) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new RetrySubscriptionFlow(this.activity, this.errorMessage, this.requestData, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContactSyncHelper.throwIfError(obj);
        Intent intent = new Intent(this.activity.getApplication(), SubscriptionInputRetryActivity.class);
        // The message and the request share the request key name with RetryFlow but go to a
        // different activity.
        intent.putExtra("key_error_message", this.errorMessage);
        intent.putExtra("key_contract_go_request_data", this.requestData);
        // NEW_TASK with CLEAR_TASK replaces the task, so finish leaves only the new screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
