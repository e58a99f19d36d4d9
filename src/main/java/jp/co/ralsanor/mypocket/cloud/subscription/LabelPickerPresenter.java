package jp.co.ralsanor.mypocket.cloud.subscription;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The view binding of R.layout.activity_subscription, under the name SubscriptionActivity gives it
 * (R8 merged it with the label picker's presenter, ui.labelpicker.LabelPickerPresenter, whose
 * field names it reuses). The constructor takes the root and the bound views in the binding's
 * order: account upgrade note, form container, disable view, payment note, pocket description,
 * progress bar, subscription button.
 */
public final class LabelPickerPresenter {
    /** The root layout. */
    public final ConstraintLayout view;
    /** account_upgrade_mode_note_text_view: the sign-up notes. */
    public final TextView tracker;
    /** constraint_layout: the form container. */
    public final ConstraintLayout listener;
    /** disable_view: covers the screen while a request runs. */
    public final View source;
    /** payment_note_text_view: the payment note (HTML links). */
    public final TextView tagIds;
    /** pocket_description_image_view: the pocket description. */
    public final TextView attachUseCase;
    /** progress_bar. */
    public final ProgressBar tags;
    /** subscription_button. */
    public final MaterialButton mapper;

    public LabelPickerPresenter(ConstraintLayout root, TextView accountUpgradeModeNote, ConstraintLayout constraintLayout,
                                View disableView, TextView paymentNote, TextView pocketDescription,
                                ProgressBar progressBar, MaterialButton subscriptionButton) {
        this.view = root;
        this.tracker = accountUpgradeModeNote;
        this.listener = constraintLayout;
        this.source = disableView;
        this.tagIds = paymentNote;
        this.attachUseCase = pocketDescription;
        this.tags = progressBar;
        this.mapper = subscriptionButton;
    }
}
