/*
 * Shows a form for re-entering subscription credentials after a failed attempt, and hands its
 * views to SubscriptionBaseActivity through the overridden getters. onCreate inflates the layout
 * and checks that every required view is present. It then stores those views in two
 * BackupPresenter holders: binding for the frame, progress bar, submit button and error text, and
 * inputBinding for the three text fields and their layouts. It reads ContractGoRequestData from
 * the intent, builds a SynoRioModel presenter from it, and may pre-fill the fields and show an
 * error message passed in the intent. Every getter reads binding or inputBinding, so none of them
 * works until onCreate has assigned both.
 */
package jp.co.ralsanor.mypocket.cloud.subscription;

import app.ui.ClickDispatcher;

import compat.IntentExtras;

import bindings.BackupPresenter;

import app.subscription.SubscriptionBaseActivity;
import app.subscription.SubscriptionService;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import viewfinder.ViewFinder;

import checks.NullChecks;

import handlers.SubscriptionEventHandler;

import events.EventObserver;

import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData;
import jp.co.ralsanor.mypocket.cloud.views.SmartEditText;
import jp.co.ralsanor.mypocket.cloud.views.SmartTextInputLayout;

import text.StringUtils;

import app.synorio.SynoRioModel;

/**
 * The layout holder comes from the intent extras and from the views inflated in onCreate. The base
 * class reads the screen's views only through the getters below.
 */
public final class SubscriptionInputRetryActivity extends SubscriptionBaseActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Filled in onCreate with the root, content layout, disable view, progress bar, submit button
     * and error text, in that slot order.
     */
    public BackupPresenter binding;
    /**
     * Bound from the same inflated root as binding, so its fields belong to the hierarchy that is
     * actually on screen.
     */
    public BackupPresenter inputBinding;
    public SubscriptionService presenter;

    /**
     * Returns the content layout from binding's second slot. If onCreate has not yet assigned
     * binding, the call fails either way: through the NullChecks call or through the null
     * dereference that follows.
     */
    @Override // app.subscription.SubscriptionBaseActivity
    public final ConstraintLayout getContainer() {
        BackupPresenter backupPresenter = this.binding;
        if (backupPresenter == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            backupPresenter = null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) backupPresenter.second;
        NullChecks.checkNotNullExpression("constraintLayout", constraintLayout);
        return constraintLayout;
    }

    /**
     * Returns the view stored in binding's third slot, which onCreate filled with the disable_view
     * found in the layout.
     */
    @Override // app.subscription.SubscriptionBaseActivity
    public final View getRootView() {
        BackupPresenter backupPresenter = this.binding;
        if (backupPresenter == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            backupPresenter = null;
        }
        View view = backupPresenter.third;
        NullChecks.checkNotNullExpression("disableView", view);
        return view;
    }

    /**
     * Returns binding's fourth slot, the progress_bar view checked in onCreate.
     */
    @Override // app.subscription.SubscriptionBaseActivity
    public final ProgressBar getProgressBar() {
        BackupPresenter backupPresenter = this.binding;
        if (backupPresenter == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            backupPresenter = null;
        }
        ProgressBar progressBar = (ProgressBar) backupPresenter.fourth;
        NullChecks.checkNotNullExpression("progressBar", progressBar);
        return progressBar;
    }

    /**
     * Returns the submit button from binding's fifth slot. It is typed as Button for the base
     * class but stored as a MaterialButton.
     */
    @Override // app.subscription.SubscriptionBaseActivity
    public final Button getSubmitButton() {
        BackupPresenter backupPresenter = this.binding;
        if (backupPresenter == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            backupPresenter = null;
        }
        MaterialButton materialButton = (MaterialButton) backupPresenter.fifth;
        NullChecks.checkNotNullExpression("subscriptionButton", materialButton);
        return materialButton;
    }

    /**
     * Secondary input is inputBinding's first slot, the field labelled as the confirm-password
     * edit text. onCreate pre-fills it with the same password as the tertiary field.
     */
    @Override // app.subscription.SubscriptionBaseActivity
    public final EditText getSecondaryInput() {
        BackupPresenter backupPresenter = this.inputBinding;
        if (backupPresenter == null) {
            NullChecks.throwUninitializedPropertyAccessException("inputBinding");
            backupPresenter = null;
        }
        SmartEditText smartEditText = (SmartEditText) backupPresenter.first;
        NullChecks.checkNotNullExpression("subscriptionConfirmPasswordEditText", smartEditText);
        return smartEditText;
    }

    /**
     * Layout wrapping the secondary field, from inputBinding's second slot. The base class can
     * show validation state on it.
     */
    @Override // app.subscription.SubscriptionBaseActivity
    public final SmartTextInputLayout getSecondaryLayout() {
        BackupPresenter backupPresenter = this.inputBinding;
        if (backupPresenter == null) {
            NullChecks.throwUninitializedPropertyAccessException("inputBinding");
            backupPresenter = null;
        }
        SmartTextInputLayout smartTextInputLayout = (SmartTextInputLayout) backupPresenter.second;
        NullChecks.checkNotNullExpression("subscriptionConfirmPasswordInputLayout", smartTextInputLayout);
        return smartTextInputLayout;
    }

    /**
     * Primary input is inputBinding's third slot, labelled as the mycocoaid edit text. onCreate
     * pre-fills it from the request data's mycocoaid.
     */
    @Override // app.subscription.SubscriptionBaseActivity
    public final EditText getPrimaryInput() {
        BackupPresenter backupPresenter = this.inputBinding;
        if (backupPresenter == null) {
            NullChecks.throwUninitializedPropertyAccessException("inputBinding");
            backupPresenter = null;
        }
        SmartEditText smartEditText = (SmartEditText) backupPresenter.third;
        NullChecks.checkNotNullExpression("subscriptionMycocoaidEditText", smartEditText);
        return smartEditText;
    }

    /**
     * Layout wrapping the primary field, from inputBinding's fourth slot.
     */
    @Override // app.subscription.SubscriptionBaseActivity
    public final SmartTextInputLayout getPrimaryLayout() {
        BackupPresenter backupPresenter = this.inputBinding;
        if (backupPresenter == null) {
            NullChecks.throwUninitializedPropertyAccessException("inputBinding");
            backupPresenter = null;
        }
        SmartTextInputLayout smartTextInputLayout = (SmartTextInputLayout) backupPresenter.fourth;
        NullChecks.checkNotNullExpression("subscriptionMycocoaidInputLayout", smartTextInputLayout);
        return smartTextInputLayout;
    }

    /**
     * Tertiary input is inputBinding's fifth slot, labelled as the password edit text. It receives
     * the request data's password when pre-filling happens.
     */
    @Override // app.subscription.SubscriptionBaseActivity
    public final EditText getTertiaryInput() {
        BackupPresenter backupPresenter = this.inputBinding;
        if (backupPresenter == null) {
            NullChecks.throwUninitializedPropertyAccessException("inputBinding");
            backupPresenter = null;
        }
        SmartEditText smartEditText = (SmartEditText) backupPresenter.fifth;
        NullChecks.checkNotNullExpression("subscriptionPasswordEditText", smartEditText);
        return smartEditText;
    }

    /**
     * Layout wrapping the tertiary field, from inputBinding's sixth slot.
     */
    @Override // app.subscription.SubscriptionBaseActivity
    public final SmartTextInputLayout getTertiaryLayout() {
        BackupPresenter backupPresenter = this.inputBinding;
        if (backupPresenter == null) {
            NullChecks.throwUninitializedPropertyAccessException("inputBinding");
            backupPresenter = null;
        }
        SmartTextInputLayout smartTextInputLayout = (SmartTextInputLayout) backupPresenter.sixth;
        NullChecks.checkNotNullExpression("subscriptionPasswordInputLayout", smartTextInputLayout);
        return smartTextInputLayout;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated with no parent and is not attached. It becomes the content view
        // only after every required view is confirmed.
        View view = getLayoutInflater().inflate(jp.co.ralsanor.mypocket.cloud.R.layout.activity_subscription_input_retry, null, false);
        // Each required view is looked up in turn; missingId holds the one being checked.
        int missingId = jp.co.ralsanor.mypocket.cloud.R.id.retry_bottom_space;
        // missingId is set before each lookup, so whichever lookup returns null leaves its own id
        // behind for the exception at the end. For example, if guideline_start is absent, the
        // chain stops there and the message names guideline_start. The spaces, guidelines, image
        // and retry message text are only checked for presence, not kept.
        if ((Space) ViewFinder.findChild(view, jp.co.ralsanor.mypocket.cloud.R.id.retry_bottom_space) != null) {
            missingId = jp.co.ralsanor.mypocket.cloud.R.id.retry_content_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChild(view, jp.co.ralsanor.mypocket.cloud.R.id.retry_content_layout);
            if (constraintLayout != null) {
                missingId = jp.co.ralsanor.mypocket.cloud.R.id.disable_view;
                View disableView = ViewFinder.findChild(view, jp.co.ralsanor.mypocket.cloud.R.id.disable_view);
                if (disableView != null) {
                    missingId = jp.co.ralsanor.mypocket.cloud.R.id.guideline_start;
                    if ((Guideline) ViewFinder.findChild(view, jp.co.ralsanor.mypocket.cloud.R.id.guideline_start) != null) {
                        missingId = jp.co.ralsanor.mypocket.cloud.R.id.retry_image;
                        if ((ImageView) ViewFinder.findChild(view, jp.co.ralsanor.mypocket.cloud.R.id.retry_image) != null) {
                            missingId = jp.co.ralsanor.mypocket.cloud.R.id.progress_bar;
                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChild(view, jp.co.ralsanor.mypocket.cloud.R.id.progress_bar);
                            if (progressBar != null) {
                                missingId = jp.co.ralsanor.mypocket.cloud.R.id.guideline_end;
                                if ((Guideline) ViewFinder.findChild(view, jp.co.ralsanor.mypocket.cloud.R.id.guideline_end) != null) {
                                    missingId = jp.co.ralsanor.mypocket.cloud.R.id.subscription_button;
                                    MaterialButton subscriptionButton = (MaterialButton) ViewFinder.findChild(view, jp.co.ralsanor.mypocket.cloud.R.id.subscription_button);
                                    if (subscriptionButton != null) {
                                        missingId = jp.co.ralsanor.mypocket.cloud.R.id.retry_message_text;
                                        if ((TextView) ViewFinder.findChild(view, jp.co.ralsanor.mypocket.cloud.R.id.retry_message_text) != null) {
                                            missingId = jp.co.ralsanor.mypocket.cloud.R.id.error_text;
                                            TextView errorText = (TextView) ViewFinder.findChild(view, jp.co.ralsanor.mypocket.cloud.R.id.error_text);
                                            if (errorText != null) {
                                                missingId = jp.co.ralsanor.mypocket.cloud.R.id.retry_top_space;
                                                if ((Space) ViewFinder.findChild(view, jp.co.ralsanor.mypocket.cloud.R.id.retry_top_space) != null) {
                                                    // The inflated root must be a ConstraintLayout,
                                                    // otherwise this cast throws ClassCastException.
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    // The views found above go into binding in the slot
                                                    // order the getters rely on. Reordering these
                                                    // arguments would break every getter that reads
                                                    // binding.
                                                    this.binding = new BackupPresenter(root, constraintLayout, disableView, progressBar, subscriptionButton, errorText, 10);
                                                    // inputBinding is created only after the presence
                                                    // checks pass, from the same root.
                                                    this.inputBinding = BackupPresenter.bind(root);
                                                    BackupPresenter backupPresenter = this.binding;
                                                    if (backupPresenter == null) {
                                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                                        backupPresenter = null;
                                                    }
                                                    // binding's first slot is the inflated root, so the
                                                    // checked hierarchy is what gets shown.
                                                    setContentView((ConstraintLayout) backupPresenter.first);
                                                    // When the intent has no contract data, a
                                                    // ContractGoRequestData built with null arguments
                                                    // takes its place. With that data the pre-fill
                                                    // condition below is false, so the fields stay
                                                    // empty.
                                                    ContractGoRequestData data = IntentExtras.getParcelable(getIntent(), "key_contract_go_request_data", ContractGoRequestData.class);
                                                    if (data == null) {
                                                        data = new ContractGoRequestData(null, null, null, null, 127);
                                                    }
                                                    // The presenter is created after both holders exist,
                                                    // because it receives this activity, whose getters
                                                    // read them.
                                                    this.presenter = new SynoRioModel(this, data);
                                                    BackupPresenter backupPresenter2 = this.binding;
                                                    if (backupPresenter2 == null) {
                                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                                        backupPresenter2 = null;
                                                    }
                                                    MaterialButton materialButton = (MaterialButton) backupPresenter2.fifth;
                                                    NullChecks.checkNotNullExpression("subscriptionButton", materialButton);
                                                    // The submit button starts both disabled and not
                                                    // clickable. Nothing in this method turns it back
                                                    // on.
                                                    materialButton.setEnabled(false);
                                                    materialButton.setClickable(false);
                                                    BackupPresenter backupPresenter3 = this.binding;
                                                    if (backupPresenter3 == null) {
                                                        NullChecks.throwUninitializedPropertyAccessException("binding");
                                                        backupPresenter3 = null;
                                                    }
                                                    // The click listener is attached even though the
                                                    // button is off, so clicks reach it once the button
                                                    // is enabled elsewhere.
                                                    ClickDispatcher clickDispatcher = new ClickDispatcher(15, this);
                                                    ((MaterialButton) backupPresenter3.fifth).setOnClickListener(clickDispatcher);
                                                    // bindTextWatchers runs before the setText calls
                                                    // below, so any watchers it attaches also see the
                                                    // pre-filled text.
                                                    bindTextWatchers();
                                                    String mycocoaid = data.getMycocoaid();
                                                    // Pre-fill needs a non-empty mycocoaid and a
                                                    // password that StringUtils.isBlankOrNull does not
                                                    // reject. For example, mycocoaid "abc" with a blank
                                                    // password skips this whole block, including the
                                                    // error message.
                                                    if (mycocoaid != null && mycocoaid.length() != 0 && !StringUtils.isBlankOrNull(data.getPassword())) {
                                                        getPrimaryInput().setText(data.getMycocoaid());
                                                        getTertiaryInput().setText(data.getPassword());
                                                        // The secondary (confirm) field gets the same
                                                        // password, so the two password fields start out
                                                        // matching.
                                                        getSecondaryInput().setText(data.getPassword());
                                                        // The intent's error message is shown only inside
                                                        // the pre-fill branch. If the extra is absent, the
                                                        // error text keeps its layout default.
                                                        String stringExtra = getIntent().getStringExtra("key_error_message");
                                                        if (stringExtra != null) {
                                                            BackupPresenter backupPresenter4 = this.binding;
                                                            if (backupPresenter4 == null) {
                                                                NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                backupPresenter4 = null;
                                                            }
                                                            ((TextView) backupPresenter4.sixth).setText(stringExtra);
                                                            BackupPresenter backupPresenter5 = this.binding;
                                                            if (backupPresenter5 == null) {
                                                                NullChecks.throwUninitializedPropertyAccessException("binding");
                                                                backupPresenter5 = null;
                                                            }
                                                            ((TextView) backupPresenter5.sixth).setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                    // Event handling is registered only on the success
                                                    // path, after the presenter and views are ready.
                                                    EventObserver.register(getDispatcher(), this, new SubscriptionEventHandler(5, this));
                                                    // Returning here is the only way to skip the
                                                    // exception below.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null. The message carries the resource
        // name of that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
