/*
 * Shows an inquiry screen for an error code. onCreate inflates the layout and requires a
 * SubscriptionFlowType under "key_screen_type". It logs an "open_inquire" analytics event with the
 * code, fills in the code line, a message chosen by flow type and the button text, and passes the
 * code to the button's click listener. Finally it registers a SubscriptionEventHandler with the
 * activity's dispatcher.
 */
package jp.co.ralsanor.mypocket.cloud.subscription;

import app.news.ActionClickListener;

import compat.IntentExtras;

import bindings.BackupPresenter;

import app.subscription.SubscriptionFlowType;

import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import checks.NullChecks;

import base.BaseActivity;

import handlers.SubscriptionEventHandler;

import events.EventObserver;

import analytics.Analytics;

import java.io.Serializable;

import kotlin.NoWhenBranchMatchedException;

public final class SubscriptionInquireActivity extends BaseActivity {

    public static final int Companion = 0;
    public BackupPresenter binding;
    public SubscriptionFlowType screenType;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BackupPresenter backupPresenterInflate = BackupPresenter.inflate(getLayoutInflater());
        this.binding = backupPresenterInflate;
        setContentView((ConstraintLayout) backupPresenterInflate.first);
        Serializable serializable = IntentExtras.getSerializable(getIntent(), "key_screen_type", SubscriptionFlowType.class);
        // The screen type is required. If the extra is missing, the process stops at this check,
        // before any view text is set.
        NullChecks.checkNotNull(serializable);
        this.screenType = (SubscriptionFlowType) serializable;
        String stringExtra = getIntent().getStringExtra("key_code");
        // A missing code becomes the empty string, so both the analytics event and the formatted
        // code line still get a value.
        if (stringExtra == null) {
            stringExtra = "";
        }
        Analytics companion = Analytics.INSTANCE;
        Bundle bundle2 = Analytics.newParams();
        bundle2.putString("error_code", stringExtra);
        // The event is logged before any view is filled in, so it fires on every open with the
        // code, even an empty one.
        Analytics.logger.logEvent("open_inquire", bundle2);
        BackupPresenter backupPresenter = this.binding;
        if (backupPresenter == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            backupPresenter = null;
        }
        String string = getString(jp.co.ralsanor.mypocket.cloud.R.string.inquire_error_code, stringExtra);
        ((TextView) backupPresenter.fifth).setText(string);
        BackupPresenter backupPresenter2 = this.binding;
        if (backupPresenter2 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            backupPresenter2 = null;
        }
        SubscriptionFlowType subscriptionFlowType = this.screenType;
        if (subscriptionFlowType == null) {
            NullChecks.throwUninitializedPropertyAccessException("screenType");
            subscriptionFlowType = null;
        }
        // Ordinal 0 gets the subscription message and ordinal 1 the login message. Any further
        // ordinal throws NoWhenBranchMatchedException, so adding a flow type means adding a branch
        // here.
        int ordinal = subscriptionFlowType.ordinal();
        String string1;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            string1 = getString(jp.co.ralsanor.mypocket.cloud.R.string.inquire_message_login);
        } else {
            string1 = getString(jp.co.ralsanor.mypocket.cloud.R.string.inquire_message_subscription);
        }
        ((TextView) backupPresenter2.sixth).setText(string1);
        BackupPresenter backupPresenter3 = this.binding;
        if (backupPresenter3 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            backupPresenter3 = null;
        }
        String string2 = getString(jp.co.ralsanor.mypocket.cloud.R.string.inquire_button);
        ((MaterialButton) backupPresenter3.fourth).setText(string2);
        BackupPresenter backupPresenter4 = this.binding;
        if (backupPresenter4 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            backupPresenter4 = null;
        }
        // The listener receives the same code string that was logged and displayed.
        ActionClickListener actionClickListener = new ActionClickListener(this, 1, stringExtra);
        ((MaterialButton) backupPresenter4.fourth).setOnClickListener(actionClickListener);
        EventObserver.register(getDispatcher(), this, new SubscriptionEventHandler(6, this));
    }
}
