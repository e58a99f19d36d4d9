/*
 * Coroutine body run after a contract succeeds. It records the sign-up event, opens the completion
 * screen with the server response and the screen type, and closes the current activity. invoke
 * builds a fresh copy through create, carrying the activity, response and screen type, and runs it
 * with Unit. SubscriptionBaseActivity does not create this flow itself, so a caller supplies all
 * three values.
 */
package app.subscription;

import android.content.Intent;

import jp.co.ralsanor.mypocket.cloud.entities.response.ContractGoResponseData;
import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionCompletedActivity;

import contactsync.ContactSyncHelper;

import e8.Function2;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import p8.CoroutineScope;

import T7.Unit;

import W7.Continuation;

import Y7.SuspendLambda;

public final class CompletedContractFlow extends SuspendLambda implements Function2 {
    public final SubscriptionBaseActivity activity;
    public final ContractGoResponseData responseData;
    public final SubscriptionScreenType screenType;

    public CompletedContractFlow(SubscriptionBaseActivity subscriptionBaseActivity, ContractGoResponseData contractGoResponseData, SubscriptionScreenType subscriptionScreenType, Continuation continuation) {
        super(2, continuation);
        this.activity = subscriptionBaseActivity;
        this.responseData = contractGoResponseData;
        this.screenType = subscriptionScreenType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CompletedContractFlow) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new CompletedContractFlow(this.activity, this.responseData, this.screenType, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContactSyncHelper.throwIfError(obj);
        // The event is tracked before navigation, so it is already recorded even if starting the
        // activity then throws.
        Analytics.INSTANCE.track(AnalyticsEvent.SIGN_UP);
        // The application context only names the package for the component; the launch itself goes
        // through the activity.
        Intent intent = new Intent(this.activity.getApplication(), SubscriptionCompletedActivity.class);
        // Extras can only be read back under these exact key strings.
        intent.putExtra("key_contract_go_response_data", this.responseData);
        intent.putExtra("key_screen_type", this.screenType);
        // NEW_TASK with CLEAR_TASK replaces the existing task, so the completed screen becomes its
        // root and Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
