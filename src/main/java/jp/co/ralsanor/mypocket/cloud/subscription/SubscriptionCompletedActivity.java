/*
 * Shows the sign-up completion screen. onCreate inflates the layout, checks each required view,
 * stores ten of them in an ActivityBackupBinding and sets the scroll view as content. It then
 * writes tutorial_already_read as false every time, and writes permission_already_read as false
 * only when that key is missing. Two intent extras drive the rest: contract response data fills
 * the apply ID and ID texts, and the screen type either hides both ID rows and swaps both messages
 * (AlreadyOwn) or changes only the description (AccountCreated). Last, the go-to-use button gets a
 * click handler, and back presses are observed with a SubscriptionEventHandler.
 */
package jp.co.ralsanor.mypocket.cloud.subscription;

import app.ui.ClickDispatcher;

import intents.IntentExtras;

import events.SubscriptionEventHandler;

import bindings.ActivityBackupBinding;

import app.subscription.SubscriptionScreenType;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.internal.play_billing.E_2;
import com.google.android.material.button.MaterialButton;

import layouts.ViewFinder;

import runtime.NullChecks;

import base.BaseActivity;

import callbacks.EventObserver;

import java.io.Serializable;

import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.entities.response.ContractGoResponseData;

/**
 * 会員登録完了画面
 */
public final class SubscriptionCompletedActivity extends BaseActivity {
    public static final int defaultState = 0;

    /**
     * Set once all required views are found; each later step re-reads it and throws if it is null.
     */
    public ActivityBackupBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_subscription_completed, null, false);
        // i follows the ID being looked up, so the exception at the end names the first absent
        // view.
        int i = R.id.already_contracted_description_text_view;
        TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.already_contracted_description_text_view);
        if (textView != null) {
            i = R.id.apply_id_text_view;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, R.id.apply_id_text_view);
            if (textView2 != null) {
                i = R.id.constraint_layout;
                // constraint_layout, the debug text view and the note image view must exist but
                // are not kept in the binding.
                if (((ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.constraint_layout)) != null) {
                    i = R.id.debug_mode_mode_text_view;
                    if (ViewFinder.findChildViewById(rootView, R.id.debug_mode_mode_text_view) != null) {
                        i = R.id.decoration_image_view;
                        View view = ViewFinder.findChildViewById(rootView, R.id.decoration_image_view);
                        if (view != null) {
                            i = R.id.apply_id_label_text_view;
                            View view2 = ViewFinder.findChildViewById(rootView, R.id.apply_id_label_text_view);
                            if (view2 != null) {
                                i = R.id.go_to_use_button;
                                MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(rootView, R.id.go_to_use_button);
                                if (materialButton != null) {
                                    i = R.id.message_contract_successful_text_view;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, R.id.message_contract_successful_text_view);
                                    if (textView3 != null) {
                                        i = R.id.message_start_use_pocket_text_view;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(rootView, R.id.message_start_use_pocket_text_view);
                                        if (textView4 != null) {
                                            i = R.id.my_ocoa_id_label_text_view;
                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(rootView, R.id.my_ocoa_id_label_text_view);
                                            if (textView5 != null) {
                                                i = R.id.my_ocoa_id_text_view;
                                                TextView textView6 = (TextView) ViewFinder.findChildViewById(rootView, R.id.my_ocoa_id_text_view);
                                                if (textView6 != null) {
                                                    i = R.id.note_regarding_apply_id_image_view;
                                                    if (((ImageView) ViewFinder.findChildViewById(rootView, R.id.note_regarding_apply_id_image_view)) != null) {
                                                        // The root is cast to NestedScrollView, so the
                                                        // layout's top-level view has to be one, or the cast
                                                        // throws.
                                                        this.binding = new ActivityBackupBinding((NestedScrollView) rootView, textView, textView2, view, view2, materialButton, textView3, textView4, textView5, textView6);
                                                        setContentView((NestedScrollView) rootView);
                                                        SharedPreferences defaultSharedPreferences = E_2.l(this);
                                                        NullChecks.checkExpressionNotNull("getDefaultSharedPreferences(...)", defaultSharedPreferences);
                                                        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
                                                        // Written every time this screen opens, so the
                                                        // tutorial flag reads false afterwards whatever it
                                                        // held before; apply() saves without blocking.
                                                        editor.putBoolean("tutorial_already_read", false);
                                                        editor.apply();
                                                        SharedPreferences defaultSharedPreferences2 = E_2.l(this);
                                                        NullChecks.checkExpressionNotNull("getDefaultSharedPreferences(...)", defaultSharedPreferences2);
                                                        // contains decides the branch: a missing key yields
                                                        // null and gets false written, while a stored value
                                                        // is left alone; for example, a stored true stays
                                                        // true.
                                                        if ((defaultSharedPreferences2.contains("permission_already_read") ? Boolean.valueOf(defaultSharedPreferences2.getBoolean("permission_already_read", false)) : null) == null) {
                                                            SharedPreferences defaultSharedPreferences3 = E_2.l(this);
                                                            NullChecks.checkExpressionNotNull("getDefaultSharedPreferences(...)", defaultSharedPreferences3);
                                                            SharedPreferences.Editor editor2 = defaultSharedPreferences3.edit();
                                                            editor2.putBoolean("permission_already_read", false);
                                                            editor2.apply();
                                                        }
                                                        // When this extra is absent, the apply ID and ID
                                                        // text views keep their layout text.
                                                        ContractGoResponseData contractGoResponseData = IntentExtras.getParcelableExtra(getIntent(), "key_contract_go_response_data", ContractGoResponseData.class);
                                                        // Compared by identity below with
                                                        // SubscriptionScreenType constants; any other value,
                                                        // including null, skips both branches and keeps the
                                                        // layout texts.
                                                        Serializable serializable = IntentExtras.getSerializableExtra(getIntent(), "key_screen_type", Serializable.class);
                                                        if (contractGoResponseData != null) {
                                                            // The binding is re-read and null-checked before
                                                            // each view update; the same pattern repeats through
                                                            // the rest of the method.
                                                            ActivityBackupBinding activityBackupBinding = this.binding;
                                                            if (activityBackupBinding == null) {
                                                                NullChecks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            ((TextView) activityBackupBinding.applyIdTextView).setText(contractGoResponseData.getNewapplyId());
                                                            ActivityBackupBinding activityBackupBinding2 = this.binding;
                                                            if (activityBackupBinding2 == null) {
                                                                NullChecks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            ((TextView) activityBackupBinding2.mycocoaidTextView).setText(contractGoResponseData.getMycocoaid());
                                                        }
                                                        if (serializable == SubscriptionScreenType.AlreadyOwn) {
                                                            // AlreadyOwn hides the label, value and divider of
                                                            // both ID rows, six views in all, then replaces both
                                                            // message texts.
                                                            ActivityBackupBinding activityBackupBinding3 = this.binding;
                                                            if (activityBackupBinding3 == null) {
                                                                NullChecks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            ((TextView) activityBackupBinding3.applyIdLabelView).setVisibility(View.GONE);
                                                            ActivityBackupBinding activityBackupBinding4 = this.binding;
                                                            if (activityBackupBinding4 == null) {
                                                                NullChecks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            ((TextView) activityBackupBinding4.applyIdTextView).setVisibility(View.GONE);
                                                            // Both dividers are cast to plain View, while the
                                                            // labels and values are TextView.
                                                            ActivityBackupBinding activityBackupBinding5 = this.binding;
                                                            if (activityBackupBinding5 == null) {
                                                                NullChecks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            ((View) activityBackupBinding5.mycocoaidDivider).setVisibility(View.GONE);
                                                            ActivityBackupBinding activityBackupBinding6 = this.binding;
                                                            if (activityBackupBinding6 == null) {
                                                                NullChecks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            ((TextView) activityBackupBinding6.mycocoaidLabelView).setVisibility(View.GONE);
                                                            ActivityBackupBinding activityBackupBinding7 = this.binding;
                                                            if (activityBackupBinding7 == null) {
                                                                NullChecks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            ((TextView) activityBackupBinding7.mycocoaidTextView).setVisibility(View.GONE);
                                                            ActivityBackupBinding activityBackupBinding8 = this.binding;
                                                            if (activityBackupBinding8 == null) {
                                                                NullChecks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            ((View) activityBackupBinding8.applyIdDivider).setVisibility(View.GONE);
                                                            ActivityBackupBinding activityBackupBinding9 = this.binding;
                                                            if (activityBackupBinding9 == null) {
                                                                NullChecks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            ((TextView) activityBackupBinding9.descriptionView).setText(R.string.payment_sign_up_description_already_own);
                                                            ActivityBackupBinding activityBackupBinding10 = this.binding;
                                                            if (activityBackupBinding10 == null) {
                                                                NullChecks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            ((TextView) activityBackupBinding10.goToUseMessageView).setText(R.string.payment_sign_up_description_go_to_use_message_already_own);
                                                            // The go-to-use message is centered only in this
                                                            // branch; other screen types keep the layout
                                                            // gravity.
                                                            ActivityBackupBinding activityBackupBinding11 = this.binding;
                                                            if (activityBackupBinding11 == null) {
                                                                NullChecks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            ((TextView) activityBackupBinding11.goToUseMessageView).setGravity(Gravity.CENTER);
                                                        } else if (serializable == SubscriptionScreenType.AccountCreated) {
                                                            // AccountCreated only swaps the description; the ID
                                                            // rows and the go-to-use message stay as laid out.
                                                            ActivityBackupBinding activityBackupBinding12 = this.binding;
                                                            if (activityBackupBinding12 == null) {
                                                                NullChecks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            ((TextView) activityBackupBinding12.descriptionView).setText(R.string.payment_sign_up_description_account_created);
                                                        }
                                                        // Reached for every screen type, once the optional
                                                        // text and visibility changes are done.
                                                        ActivityBackupBinding activityBackupBinding13 = this.binding;
                                                        if (activityBackupBinding13 != null) {
                                                            ((MaterialButton) activityBackupBinding13.goToUseButton).setOnClickListener(new ClickDispatcher(14, this));
                                                            // Back presses are observed through the activity's
                                                            // back-press dispatcher, with this activity passed
                                                            // as the owner.
                                                            EventObserver.observe(getBackPressDispatcher(), this, new SubscriptionEventHandler(4, this));
                                                            return;
                                                        } else {
                                                            NullChecks.throwUninitialized("binding");
                                                            throw null;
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
        // Reached only when a required lookup fails; getResourceName turns the ID held in i into
        // its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
