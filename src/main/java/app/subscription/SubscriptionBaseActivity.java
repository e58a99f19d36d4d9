/*
 * Base screen for the subscription forms. Subclasses supply the inputs, their layouts, the submit
 * button and the container by overriding getters that return null here, and each result is
 * null-checked before this class calls anything on it. bindTextWatchers seeds layoutStates with
 * each present layout as not valid. updateLayoutState then enables the submit button only while
 * every recorded layout last validated as ResultCode.OK. The request methods run a navigation flow
 * under Contexts.MAIN that starts the next screen and finishes this one.
 */
package app.subscription;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.N_2;

import java.util.LinkedHashMap;

import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData;
import jp.co.ralsanor.mypocket.cloud.views.SmartTextInputLayout;

import app.account.AccountController;
import app.auth.ErrorDialogCoroutine;
import app.auth.ResultCode;

import i.BaseActivity;

import I8.EventObserver;

import H7.SubscriptionEventHandler;

import app.fileshare.MultiTextWatcher;

import p8.CoroutineLauncher;
import p8.Dispatchers;

import u8.Contexts;

import w8.CoroutineDispatcher;

import X7.CoroutineState;

import T7.Unit;

import W7.Continuation;

public abstract class SubscriptionBaseActivity extends BaseActivity implements ErrorTypeDeserializer {
    public static final int defaultState = 0;
    /**
     * Maps each registered SmartTextInputLayout to whether its last result was OK. Only the values
     * are scanned, and a repeated put replaces that layout's entry.
     */
    public final LinkedHashMap layoutStates = new LinkedHashMap();
    public final AccountController validator = new AccountController(15, false);

    /**
     * Checks str with validateUserId for the tertiary layout, and checks str against str2 for the
     * secondary layout. Both layouts are updated on every call, so a corrected field clears its
     * error straight away.
     */
    public static final void validateInputs(SubscriptionBaseActivity subscriptionBaseActivity, String str, String str2) {
        AccountController accountController = subscriptionBaseActivity.validator;
        accountController.getClass();
        ResultCode validateUserId = AccountController.validateUserId(str, 4);
        int ordinal = validateUserId.ordinal();
        // Ordinal 1 shows error_input_required, 2 shows error_input_charset and 3 shows
        // error_id_length_range. Any other ordinal passes null, which clears the error.
        subscriptionBaseActivity.updateLayoutState(subscriptionBaseActivity.getTertiaryLayout(), validateUserId, ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? null : Integer.valueOf(jp.co.ralsanor.mypocket.cloud.R.string.error_id_length_range) : Integer.valueOf(jp.co.ralsanor.mypocket.cloud.R.string.error_input_charset) : Integer.valueOf(jp.co.ralsanor.mypocket.cloud.R.string.error_input_required));
        ResultCode validatePasswordMatch = AccountController.validatePasswordMatch(str, str2);
        // Only ordinal 5 shows error_password_mismatch; every other result clears the secondary
        // error.
        subscriptionBaseActivity.updateLayoutState(subscriptionBaseActivity.getSecondaryLayout(), validatePasswordMatch, validatePasswordMatch.ordinal() != 5 ? null : Integer.valueOf(jp.co.ralsanor.mypocket.cloud.R.string.error_password_mismatch));
    }

    /**
     * Null here; a screen without this field simply skips it in bindTextWatchers.
     */
    public EditText getPrimaryInput() {
        return null;
    }

    public SmartTextInputLayout getPrimaryLayout() {
        return null;
    }

    public EditText getSecondaryInput() {
        return null;
    }

    public SmartTextInputLayout getSecondaryLayout() {
        return null;
    }

    /**
     * Null here; updateLayoutState then leaves no button to enable or disable.
     */
    public Button getSubmitButton() {
        return null;
    }

    public EditText getTertiaryInput() {
        return null;
    }

    public SmartTextInputLayout getTertiaryLayout() {
        return null;
    }

    /**
     * withContext runs CompletedSubscriptionFlow under Contexts.MAIN. The call returns
     * COROUTINE_SUSPENDED while the flow is pending, so the caller suspends, and Unit once it has
     * finished. requestInquiry and requestRetry follow the same pattern with their own flows.
     */
    public final Object requestCompleted(Continuation continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
        Object withContext = CoroutineLauncher.withContext(continuation, Contexts.MAIN, new CompletedSubscriptionFlow(this, null));
        return withContext == CoroutineState.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }

    public final Object requestInquiry(String str, Continuation continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
        Object withContext = CoroutineLauncher.withContext(continuation, Contexts.MAIN, new InquireSubscriptionFlow(this, null, str));
        return withContext == CoroutineState.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }

    public final Object requestRetry(String str, ContractGoRequestData contractGoRequestData, Continuation continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
        Object withContext = CoroutineLauncher.withContext(continuation, Contexts.MAIN, new RetryFlow(this, str, contractGoRequestData, null));
        return withContext == CoroutineState.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }

    /**
     * Sets or clears the error text, records whether resultCode is OK, and recomputes the button
     * from every recorded layout. Example: with three layouts seeded false, two OK results leave
     * one false and the button off. The third OK turns every value true and enables it, and a
     * later failure on any one disables it again.
     */
    public final void updateLayoutState(SmartTextInputLayout smartTextInputLayout, ResultCode resultCode, Integer num) {
        if (smartTextInputLayout != null) {
            smartTextInputLayout.setError(num != null ? getString(num.intValue()) : null);
        }
        boolean z = resultCode == ResultCode.OK;
        if (smartTextInputLayout != null) {
            LinkedHashMap linkedHashMap = this.layoutStates;
            linkedHashMap.put(smartTextInputLayout, Boolean.valueOf(z));
            if (linkedHashMap.containsValue(Boolean.FALSE)) {
                View submitButton = getSubmitButton();
                if (submitButton != null) {
                    submitButton.setEnabled(false);
                    submitButton.setClickable(false);
                    // The return skips the fallback below. With a null button the code falls
                    // through to it, and the fallback then finds nothing to change.
                    return;
                }
            } else {
                View submitButton2 = getSubmitButton();
                if (submitButton2 != null) {
                    submitButton2.setEnabled(true);
                    submitButton2.setClickable(true);
                    return;
                }
            }
        }
        // Without a layout the submit button is disabled.
        View submitButton3 = getSubmitButton();
        if (submitButton3 != null) {
            submitButton3.setEnabled(false);
            submitButton3.setClickable(false);
        }
    }

    public ConstraintLayout getContainer() {
        return null;
    }

    public abstract View getRootView();

    public abstract ProgressBar getProgressBar();

    /**
     * Attaches watchers and seeds layoutStates with false for each present layout, so the button
     * stays off until each one has been reported OK. A second call would add the watchers again,
     * while the map entries would just reset to false.
     */
    public final void bindTextWatchers() {
        TextView primaryInput = getPrimaryInput();
        if (primaryInput != null) {
            primaryInput.addTextChangedListener(new MultiTextWatcher(1, this));
        }
        EditText tertiaryInput = getTertiaryInput();
        EditText secondaryInput = getSecondaryInput();
        SmartTextInputLayout primaryLayout = getPrimaryLayout();
        if (primaryLayout != null) {
            this.layoutStates.put(primaryLayout, Boolean.FALSE);
        }
        if (tertiaryInput != null) {
            // The tertiary and secondary watchers each hold the other input, with ids 0 and 1.
            // That is why both inputs are fetched before either watcher is built.
            tertiaryInput.addTextChangedListener(new SettingsTextWatcher(secondaryInput, this, 0));
        }
        SmartTextInputLayout tertiaryLayout = getTertiaryLayout();
        SmartTextInputLayout secondaryLayout = getSecondaryLayout();
        if (tertiaryLayout != null) {
            this.layoutStates.put(tertiaryLayout, Boolean.FALSE);
        }
        if (secondaryInput != null) {
            secondaryInput.addTextChangedListener(new SettingsTextWatcher(tertiaryInput, this, 1));
        }
        if (secondaryLayout != null) {
            this.layoutStates.put(secondaryLayout, Boolean.FALSE);
        }
        View container = getContainer();
        if (container != null) {
            // Touches on the container take case 0 of SubscriptionTouchListener, which consumes
            // them.
            container.setOnTouchListener(new SubscriptionTouchListener(0, this));
        }
    }

    /**
     * Hides both views. getProgressBar and getRootView are used without a null check, so they must
     * return views.
     */
    public final void hideProgress() {
        getProgressBar().setVisibility(View.GONE);
        getRootView().setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the observer is registered once the base activity has set
        // itself up.
        EventObserver.observe(getLifecycleOwner(), this, new SubscriptionEventHandler(3, this));
    }

    /**
     * Acts only while the root view is GONE. It then launches ErrorDialogCoroutine with
     * subscription_busy_message on the scope from N_2.g(this). When the root view is VISIBLE or
     * INVISIBLE, nothing happens.
     */
    public final void showProgress() {
        if (getRootView().getVisibility() == View.GONE) {
            CoroutineLauncher.launch(N_2.g(this), null, new ErrorDialogCoroutine(jp.co.ralsanor.mypocket.cloud.R.string.subscription_busy_message, this, null), 3);
        }
    }
}
