/*
 * Builds the positive-rating dialog from f_review_prompt, checks that six required children exist,
 * and keeps the root and both buttons in a TaggedHolder built with the constant 26. onViewCreated
 * puts ReviewClickListener action 0 on binding.primary and action 1 on binding.secondary. It
 * therefore needs onCreateView to have run first, as the fragment lifecycle ensures.
 */
package app.rating;

import jp.co.ralsanor.mypocket.cloud.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import fragments.BaseDialogFragment;

import views.ViewFinder;

import app.account.TaggedHolder;

// Dialog shown after a positive rating answer, asking for a store review.
public final class ReviewPromptFragment extends BaseDialogFragment {
    public TaggedHolder binding;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((MaterialButton) binding.primary).setOnClickListener(new ReviewClickListener(this, 0));
        ((MaterialButton) binding.secondary).setOnClickListener(new ReviewClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A back press or an outside touch does not close this dialog.
        setCancelable(false);

        Dialog dialog = this.dialog;

        // With no dialog or no window yet, the transparent background is not set.
        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null)
                window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.f_review_prompt, null, false);
        // i holds the id of the view being looked up, for the error message below
        int i = R.id.mb_rate;
        // Lookups run in a fixed order and i is set just before each one, so the first missing
        // view decides the message; with mb_later absent but the two earlier views present, the
        // exception names R.id.mb_later.
        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.mb_rate);

        if (materialButton != null) {
            i = R.id.iv_illustration;

            if (ViewFinder.findChildViewById(inflate, R.id.iv_illustration) != null) {
                i = R.id.mb_later;
                MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.mb_later);

                if (materialButton2 != null) {
                    i = R.id.tv_title;

                    if (ViewFinder.findChildViewById(inflate, R.id.tv_title) != null) {
                        i = R.id.tv_message;

                        if (ViewFinder.findChildViewById(inflate, R.id.tv_message) != null) {
                            i = R.id.tv_topic;

                            if (ViewFinder.findChildViewById(inflate, R.id.tv_topic) != null) {
                                // The root must be a ConstraintLayout; any other root type makes
                                // this cast throw ClassCastException.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new TaggedHolder(constraintLayout, materialButton, materialButton2, 26);

                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

}
