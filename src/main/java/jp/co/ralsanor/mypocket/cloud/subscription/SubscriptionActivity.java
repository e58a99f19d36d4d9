/*
 * Shows a sign-up screen built on SubscriptionBaseActivity. onCreate inflates the layout, checks
 * that every required view exists and fills two bindings: one for the page (container, cover view,
 * progress bar, submit button, note texts) and one for the three input fields with their layouts.
 * The overridden getters hand these views to the base class, and each throws if onCreate has not
 * yet set its binding. onCreate then logs the sign-up open event, creates a ChildViewHelper and a
 * TaskHolder presenter, builds the bulleted and styled texts, disables the submit button, attaches
 * its click handler and calls bindTextWatchers. onDestroy ends the billing helper's connection,
 * and restored input text is passed back to the presenter after state restore.
 */
package jp.co.ralsanor.mypocket.cloud.subscription;

import app.ui.ClickDispatcher;

import app.cloud.body.TaskHolder;


import forms.BackupPresenter;

import app.subscription.SubscriptionBaseActivity;
import app.subscription.SubscriptionService;

import html.HtmlParser;


import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BulletSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.account.AccountController;

import com.google.android.material.button.MaterialButton;

import runtime.NullChecks;

import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.views.SmartEditText;
import jp.co.ralsanor.mypocket.cloud.views.SmartTextInputLayout;

import app.billing.ChildViewHelper;

import layouts.ViewFinder;

import analytics.Analytics;
import analytics.AnalyticsEvent;

/**
 * 会員登録画面
 */
public final class SubscriptionActivity extends SubscriptionBaseActivity {

    /**
     * Toolbar views, bound from the root view of binding once binding is set.
     */
    public AccountController toolbarBinding;
    /**
     * Page views; this stays null until onCreate passes every required-view check, and the four
     * page getters below depend on it.
     */
    public LabelPickerPresenter binding;
    /**
     * Views for the ID, password and confirm-password fields, bound from the same inflated root.
     */
    public BackupPresenter inputBinding;
    /**
     * Created in onCreate and handed to the presenter; onDestroy ends its connection.
     */
    public ChildViewHelper billingManager;

    /**
     * Holds the TaskHolder built in onCreate from the lifecycle scope, this activity and the
     * billing helper.
     */
    public SubscriptionService presenter;

    @Override
    public final boolean onSupportNavigateUp() {
        // Up arrow takes the same back-press path as the system back key.
        getBackPressDispatcher().onBackPressed();
        return true;
    }

    @Override
    public final ConstraintLayout getContainer() {
        // Reads binding into a local once, so the null check and the field read use the same
        // object.
        LabelPickerPresenter subscriptionBinding = binding;
        if (subscriptionBinding != null) {
            // The container is the inner layout found under constraint_layout, not the inflated
            // root.
            ConstraintLayout constraintLayout = subscriptionBinding.listener;
            NullChecks.checkExpressionNotNull("constraintLayout", constraintLayout);
            return constraintLayout;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final View getRootView() {
        LabelPickerPresenter subscriptionBinding = binding;
        if (subscriptionBinding != null) {
            // The disable_view overlay, held in the source field, is what the base class receives
            // as its root view, not the inflated root.
            View view = subscriptionBinding.source;
            NullChecks.checkExpressionNotNull("disableView", view);
            return view;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final ProgressBar getProgressBar() {
        LabelPickerPresenter subscriptionBinding = binding;
        if (subscriptionBinding != null) {
            // The progress_bar view, held in the tags field.
            ProgressBar progressBar = subscriptionBinding.tags;
            NullChecks.checkExpressionNotNull("progressBar", progressBar);
            return progressBar;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final Button getSubmitButton() {
        LabelPickerPresenter subscriptionBinding = binding;
        if (subscriptionBinding != null) {
            // mapper is the subscription button; onCreate leaves it disabled and not clickable.
            MaterialButton materialButton = subscriptionBinding.mapper;
            NullChecks.checkExpressionNotNull("subscriptionButton", materialButton);
            return materialButton;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final EditText getSecondaryInput() {
        // The local has the field's name and shadows it; the field itself is not changed.
        BackupPresenter inputBinding = this.inputBinding;
        if (inputBinding != null) {
            // The confirm-password field serves as the secondary input.
            SmartEditText smartEditText = (SmartEditText) inputBinding.confirmPasswordEditText;
            NullChecks.checkExpressionNotNull("subscriptionConfirmPasswordEditText", smartEditText);
            return smartEditText;
        }
        NullChecks.throwUninitialized("inputBinding");
        throw null;
    }

    @Override
    public final SmartTextInputLayout getSecondaryLayout() {
        BackupPresenter inputBinding = this.inputBinding;
        if (inputBinding != null) {
            // Layout that wraps the confirm-password field, paired with getSecondaryInput.
            SmartTextInputLayout smartTextInputLayout = (SmartTextInputLayout) inputBinding.confirmPasswordInputLayout;
            NullChecks.checkExpressionNotNull("subscriptionConfirmPasswordInputLayout", smartTextInputLayout);
            return smartTextInputLayout;
        }
        NullChecks.throwUninitialized("inputBinding");
        throw null;
    }

    @Override
    public final EditText getPrimaryInput() {
        BackupPresenter inputBinding = this.inputBinding;
        if (inputBinding != null) {
            // The ID field serves as the primary input; onRestoreInstanceState reads its text
            // again.
            SmartEditText smartEditText = (SmartEditText) inputBinding.mycocoaidEditText;
            NullChecks.checkExpressionNotNull("subscriptionMycocoaidEditText", smartEditText);
            return smartEditText;
        }
        NullChecks.throwUninitialized("inputBinding");
        throw null;
    }

    @Override
    public final SmartTextInputLayout getPrimaryLayout() {
        BackupPresenter inputBinding = this.inputBinding;
        if (inputBinding != null) {
            // Layout that wraps the ID field, paired with getPrimaryInput.
            SmartTextInputLayout smartTextInputLayout = (SmartTextInputLayout) inputBinding.mycocoaidInputLayout;
            NullChecks.checkExpressionNotNull("subscriptionMycocoaidInputLayout", smartTextInputLayout);
            return smartTextInputLayout;
        }
        NullChecks.throwUninitialized("inputBinding");
        throw null;
    }

    @Override
    public final EditText getTertiaryInput() {
        BackupPresenter inputBinding = this.inputBinding;
        if (inputBinding != null) {
            // The password field serves as the tertiary input; onRestoreInstanceState also reads
            // it.
            SmartEditText smartEditText = (SmartEditText) inputBinding.passwordEditText;
            NullChecks.checkExpressionNotNull("subscriptionPasswordEditText", smartEditText);
            return smartEditText;
        }
        NullChecks.throwUninitialized("inputBinding");
        throw null;
    }

    @Override
    public final SmartTextInputLayout getTertiaryLayout() {
        BackupPresenter inputBinding = this.inputBinding;
        if (inputBinding != null) {
            // Layout that wraps the password field, paired with getTertiaryInput.
            SmartTextInputLayout smartTextInputLayout = (SmartTextInputLayout) inputBinding.passwordInputLayout;
            NullChecks.checkExpressionNotNull("subscriptionPasswordInputLayout", smartTextInputLayout);
            return smartTextInputLayout;
        }
        NullChecks.throwUninitialized("inputBinding");
        throw null;
    }

    /**
     * Wraps one string resource in a single BulletSpan over its whole length, so each call yields
     * one bulleted paragraph.
     */
    public final SpannableString buildBulletedText(int textRes) {
        // Converts 10 dp to pixels for this screen; a density of 2.0 gives 20 px. BulletSpan's
        // one-int constructor takes this value as the gap between the bullet and the text.
        int bulletRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics());
        CharSequence text = getText(textRes);
        NullChecks.checkExpressionNotNull("getText(...)", text);
        SpannableString spannableString = new SpannableString(text);
        // Flag 0 with a span from 0 to the text length covers the whole string; an empty resource
        // gives a zero-length span.
        spannableString.setSpan(new BulletSpan(bulletRadius), 0, text.length(), 0);
        return spannableString;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_subscription, null, false);
        // i holds the ID checked at each step, so the exception after the nested checks names the
        // first view that is missing.
        int i = R.id.account_upgrade_mode_note_text_view;
        TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.account_upgrade_mode_note_text_view);
        if (textView != null) {
            i = R.id.constraint_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.constraint_layout);
            if (constraintLayout != null) {
                i = R.id.disable_view;
                View view = ViewFinder.findChildViewById(rootView, R.id.disable_view);
                if (view != null) {
                    i = R.id.guideline_left;
                    // Guidelines and several description and info views are only checked for
                    // presence; they are not kept in the binding.
                    if (((Guideline) ViewFinder.findChildViewById(rootView, R.id.guideline_left)) != null) {
                        i = R.id.my_ocoa_id_description_text_view;
                        if (ViewFinder.findChildViewById(rootView, R.id.my_ocoa_id_description_text_view) != null) {
                            i = R.id.password_implication_text_view;
                            if (((TextView) ViewFinder.findChildViewById(rootView, R.id.password_implication_text_view)) != null) {
                                i = R.id.payment_note_text_view;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, R.id.payment_note_text_view);
                                if (textView2 != null) {
                                    i = R.id.payment_step_text_view;
                                    if (ViewFinder.findChildViewById(rootView, R.id.payment_step_text_view) != null) {
                                        i = R.id.pocket_description_image_view;
                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, R.id.pocket_description_image_view);
                                        if (textView3 != null) {
                                            i = R.id.subscription_info_text;
                                            if (ViewFinder.findChildViewById(rootView, R.id.subscription_info_text) != null) {
                                                i = R.id.subscription_info_note;
                                                if (ViewFinder.findChildViewById(rootView, R.id.subscription_info_note) != null) {
                                                    i = R.id.pocket_description_text_view;
                                                    if (((TextView) ViewFinder.findChildViewById(rootView, R.id.pocket_description_text_view)) != null) {
                                                        i = R.id.pocket_use_text_view;
                                                        if (((TextView) ViewFinder.findChildViewById(rootView, R.id.pocket_use_text_view)) != null) {
                                                            i = R.id.progress_bar;
                                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, R.id.progress_bar);
                                                            if (progressBar != null) {
                                                                i = R.id.right_guideline;
                                                                if (((Guideline) ViewFinder.findChildViewById(rootView, R.id.right_guideline)) != null) {
                                                                    i = R.id.subscription_button;
                                                                    MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(rootView, R.id.subscription_button);
                                                                    if (materialButton != null) {
                                                                        // The bottom space is the last check; i is set to
                                                                        // its ID only when it fails, at the end of this
                                                                        // branch.
                                                                        if (((Space) ViewFinder.findChildViewById(rootView, R.id.subscription_buttons_bottom_space)) != null) {
                                                                            // The binding keeps eight views: root, upgrade note,
                                                                            // container, disable view, payment note, the view
                                                                            // under pocket_description_image_view cast to
                                                                            // TextView, progress bar and button.
                                                                            this.binding = new LabelPickerPresenter((ConstraintLayout) rootView, textView, constraintLayout, view, textView2, textView3, progressBar, materialButton);
                                                                            // inputBinding and, below, toolbarBinding bind from
                                                                            // the same inflated root, so they rely on that
                                                                            // layout holding their views.
                                                                            this.inputBinding = BackupPresenter.bind((ConstraintLayout) rootView);
                                                                            LabelPickerPresenter labelPickerPresenter = this.binding;
                                                                            if (labelPickerPresenter != null) {
                                                                                this.toolbarBinding = AccountController.bind(labelPickerPresenter.view);
                                                                                LabelPickerPresenter labelPickerPresenter2 = this.binding;
                                                                                if (labelPickerPresenter2 != null) {
                                                                                    setContentView(labelPickerPresenter2.view);
                                                                                    // Logged on every onCreate, so a recreated activity
                                                                                    // logs the open event again.
                                                                                    Analytics.instance.logEvent(AnalyticsEvent.OPEN_SIGN_UP);
                                                                                    // The billing helper is built before the presenter
                                                                                    // because the presenter's constructor takes it.
                                                                                    this.billingManager = new ChildViewHelper(this);
                                                                                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
                                                                                    ChildViewHelper childViewHelper = this.billingManager;
                                                                                    if (childViewHelper != null) {
                                                                                        this.presenter = new TaskHolder(lifecycleScope, this, childViewHelper);
                                                                                        AccountController accountController = this.toolbarBinding;
                                                                                        if (accountController != null) {
                                                                                            // In the toolbar binding, second holds the Toolbar
                                                                                            // and first holds its title text.
                                                                                            setSupportActionBar((Toolbar) accountController.second);
                                                                                            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
                                                                                            if (actionBar != null) {
                                                                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                actionBar.setHomeButtonEnabled(true);
                                                                                                // The action bar title is turned off because the
                                                                                                // title text view shows it instead.
                                                                                                actionBar.setDisplayShowTitleEnabled(false);
                                                                                            }
                                                                                            AccountController accountController2 = this.toolbarBinding;
                                                                                            if (accountController2 != null) {
                                                                                                ((TextView) accountController2.first).setText(getString(R.string.subscription_title));
                                                                                                LabelPickerPresenter labelPickerPresenter3 = this.binding;
                                                                                                if (labelPickerPresenter3 != null) {
                                                                                                    // Joins four bulleted resources into one text in the
                                                                                                    // order given; TextUtils.concat keeps each
                                                                                                    // BulletSpan.
                                                                                                    labelPickerPresenter3.tracker.setText(TextUtils.concat(buildBulletedText(R.string.note_sign_up_no_one_else), buildBulletedText(R.string.note_sign_up_safe), buildBulletedText(R.string.note_sign_up_mycocoaid), buildBulletedText(R.string.note_sign_up_password_reset)));
                                                                                                    LabelPickerPresenter labelPickerPresenter4 = this.binding;
                                                                                                    if (labelPickerPresenter4 != null) {
                                                                                                        labelPickerPresenter4.attachUseCase.setText(TextUtils.concat(buildBulletedText(R.string.pocket_sign_up_description_1), buildBulletedText(R.string.pocket_sign_up_description_2), buildBulletedText(R.string.pocket_sign_up_description_3), buildBulletedText(R.string.pocket_sign_up_description_4)));
                                                                                                        LabelPickerPresenter labelPickerPresenter5 = this.binding;
                                                                                                        if (labelPickerPresenter5 != null) {
                                                                                                            // The payment note is parsed from HTML so it can
                                                                                                            // carry link spans.
                                                                                                            labelPickerPresenter5.tagIds.setText(HtmlParser.fromHtml(getString(R.string.payment_sign_up_note), 63));
                                                                                                            LabelPickerPresenter labelPickerPresenter6 = this.binding;
                                                                                                            if (labelPickerPresenter6 != null) {
                                                                                                                // Without LinkMovementMethod, the link spans in the
                                                                                                                // parsed note would not respond to taps.
                                                                                                                labelPickerPresenter6.tagIds.setMovementMethod(LinkMovementMethod.getInstance());
                                                                                                                CharSequence text = getText(R.string.payment_sign_up_button_price);
                                                                                                                NullChecks.checkExpressionNotNull("getText(...)", text);
                                                                                                                CharSequence text2 = getText(R.string.payment_sign_up_button_note);
                                                                                                                NullChecks.checkExpressionNotNull("getText(...)", text2);
                                                                                                                LabelPickerPresenter labelPickerPresenter7 = this.binding;
                                                                                                                if (labelPickerPresenter7 != null) {
                                                                                                                    // The button label has two parts: the price at 18 dp
                                                                                                                    // in bold, then the note at 14 dp in normal style;
                                                                                                                    // the true argument makes the sizes dip.
                                                                                                                    SpannableString spannableString = new SpannableString(text);
                                                                                                                    spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, text.length(), 0);
                                                                                                                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
                                                                                                                    SpannableString spannableString2 = new SpannableString(text2);
                                                                                                                    spannableString2.setSpan(new AbsoluteSizeSpan(14, true), 0, text2.length(), 0);
                                                                                                                    spannableString2.setSpan(new StyleSpan(Typeface.NORMAL), 0, text2.length(), 0);
                                                                                                                    labelPickerPresenter7.mapper.setText(TextUtils.concat(spannableString, spannableString2));
                                                                                                                    LabelPickerPresenter labelPickerPresenter8 = this.binding;
                                                                                                                    if (labelPickerPresenter8 != null) {
                                                                                                                        MaterialButton materialButton2 = labelPickerPresenter8.mapper;
                                                                                                                        NullChecks.checkExpressionNotNull("subscriptionButton", materialButton2);
                                                                                                                        // The button starts both disabled and not clickable;
                                                                                                                        // nothing in this method enables it again.
                                                                                                                        materialButton2.setEnabled(false);
                                                                                                                        materialButton2.setClickable(false);
                                                                                                                        LabelPickerPresenter labelPickerPresenter9 = this.binding;
                                                                                                                        if (labelPickerPresenter9 != null) {
                                                                                                                            // The click listener and text watchers are attached
                                                                                                                            // last, once every binding and the presenter exist.
                                                                                                                            labelPickerPresenter9.mapper.setOnClickListener(new ClickDispatcher(13, this));
                                                                                                                            bindTextWatchers();
                                                                                                                            return;
                                                                                                                        }
                                                                                                                        NullChecks.throwUninitialized("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                NullChecks.throwUninitialized("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            NullChecks.throwUninitialized("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        NullChecks.throwUninitialized("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    NullChecks.throwUninitialized("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                NullChecks.throwUninitialized("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            NullChecks.throwUninitialized("toolbarBinding");
                                                                                            throw null;
                                                                                        }
                                                                                        NullChecks.throwUninitialized("toolbarBinding");
                                                                                        throw null;
                                                                                    }
                                                                                    NullChecks.throwUninitialized("billingManager");
                                                                                    throw null;
                                                                                }
                                                                                NullChecks.throwUninitialized("binding");
                                                                                throw null;
                                                                            }
                                                                            NullChecks.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        i = R.id.subscription_buttons_bottom_space;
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
                        }
                    }
                }
            }
        }
        // Reached when any required lookup returns null; the message names the resource for the ID
        // last put in i.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // If onCreate stopped before creating the helper, this throws instead of reaching
        // super.onDestroy.
        ChildViewHelper childViewHelper = this.billingManager;
        if (childViewHelper != null) {
            // The connection is ended before super.onDestroy tears the activity down.
            childViewHelper.endConnection();
            super.onDestroy();
        } else {
            NullChecks.throwUninitialized("billingManager");
            throw null;
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        NullChecks.checkParameterNotNull("savedInstanceState", bundle);
        // super runs first so the input fields hold their restored text before it is read.
        super.onRestoreInstanceState(bundle);
        SubscriptionService subscriptionService = this.presenter;
        if (subscriptionService != null) {
            // Passes the restored ID and password text to registerCode; the confirm-password field
            // is not passed.
            subscriptionService.registerCode(getPrimaryInput().getText().toString(), getTertiaryInput().getText().toString());
        } else {
            NullChecks.throwUninitialized("presenter");
            throw null;
        }
    }
}
