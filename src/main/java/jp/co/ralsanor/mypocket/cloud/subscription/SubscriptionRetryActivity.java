/*
 * Shows a retry screen for a failed subscription step. onCreate inflates the layout and shows the
 * error code from "key_code" along with fixed retry texts. When the intent carries
 * ContractGoRequestData, it builds a SynoRioModel presenter, wires the button to an
 * ActionClickListener with that data, and registers a SubscriptionEventHandler. getRootView and
 * getProgressBar hand the layout's disable view and progress bar to the base class, and both need
 * onCreate to have assigned binding first.
 */
package jp.co.ralsanor.mypocket.cloud.subscription;

import app.news.ActionClickListener;

import compat.IntentExtras;

import bindings.BackupPresenter;

import app.subscription.SubscriptionBaseActivity;
import app.subscription.SubscriptionService;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import checks.NullChecks;

import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData;

import handlers.SubscriptionEventHandler;

import events.EventObserver;

import app.synorio.SynoRioModel;

public final class SubscriptionRetryActivity extends SubscriptionBaseActivity {
    public static final int DEFAULT_CODE = 0;
    public SubscriptionService presenter;
    public BackupPresenter binding;

    /**
     * In this layout, binding's second slot holds the disable view and its third slot the progress
     * bar. This is not the same slot order as in SubscriptionInputRetryActivity.
     */
    @Override // app.subscription.SubscriptionBaseActivity
    public final View getRootView() {
        BackupPresenter backupPresenter = this.binding;
        if (backupPresenter == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            backupPresenter = null;
        }
        View view = backupPresenter.second;
        NullChecks.checkNotNullExpression("disableView", view);
        return view;
    }

    @Override // app.subscription.SubscriptionBaseActivity
    public final ProgressBar getProgressBar() {
        BackupPresenter backupPresenter = this.binding;
        if (backupPresenter == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            backupPresenter = null;
        }
        ProgressBar progressBar = (ProgressBar) backupPresenter.third;
        NullChecks.checkNotNullExpression("progressBar", progressBar);
        return progressBar;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BackupPresenter bindingRoot = BackupPresenter.inflate(getLayoutInflater());
        this.binding = bindingRoot;
        setContentView((ConstraintLayout) bindingRoot.first);
        String stringExtra = getIntent().getStringExtra("key_code");
        // A missing code is shown as the empty string inside the inquire_error_code format.
        if (stringExtra == null) {
            stringExtra = "";
        }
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
        String string2 = getString(jp.co.ralsanor.mypocket.cloud.R.string.retry_message);
        ((TextView) backupPresenter2.sixth).setText(string2);
        BackupPresenter backupPresenter3 = this.binding;
        if (backupPresenter3 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            backupPresenter3 = null;
        }
        String string3 = getString(jp.co.ralsanor.mypocket.cloud.R.string.retry_button);
        ((MaterialButton) backupPresenter3.fourth).setText(string3);
        // Without contract data the method returns here. The texts are already set, but presenter
        // stays unassigned, the button gets no click listener from this code, and no event handler
        // is registered.
        ContractGoRequestData data = IntentExtras.getParcelable(getIntent(), "key_contract_go_request_data", ContractGoRequestData.class);
        if (data == null) {
            return;
        }
        this.presenter = new SynoRioModel(this, data);
        BackupPresenter backupPresenter4 = this.binding;
        if (backupPresenter4 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            backupPresenter4 = null;
        }
        // The listener receives the same request data that the presenter was built with.
        ActionClickListener actionClickListener = new ActionClickListener(this, 2, data);
        ((MaterialButton) backupPresenter4.fourth).setOnClickListener(actionClickListener);
        // Registration happens only when contract data was present, because the early return above
        // skips it.
        EventObserver.register(getDispatcher(), this, new SubscriptionEventHandler(7, this));
    }
}
