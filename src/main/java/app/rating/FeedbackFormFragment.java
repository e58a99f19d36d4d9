/*
 * Builds the negative-feedback dialog from the f_feedback_form layout, checks that six required
 * children exist, and keeps the root plus two of them in a J1_2 binding. onViewCreated then
 * attaches FeedbackFormClickListener with action 0 to the view in binding.w and action 1 to the
 * one in binding.v. It therefore needs onCreateView to have set binding first, which the fragment
 * lifecycle ensures.
 */
package app.rating;

import jp.co.ralsanor.mypocket.cloud.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.material.button.MaterialButton;

import fragments.BaseDialogFragment;

import views.ViewFinder;

// Dialog shown after a negative rating answer, offering an external feedback form.
public final class FeedbackFormFragment extends BaseDialogFragment {
    public J1_2 binding;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((TextView) binding.w).setOnClickListener(new FeedbackFormClickListener(this, 0));

        ((MaterialButton) binding.v).setOnClickListener(new FeedbackFormClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A back press or an outside touch does not close this dialog.
        setCancelable(false);

        Dialog dialog = this.dialog;

        // The dialog may not exist yet and its window may be null; in either case the transparent
        // background is not set.
        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null)
                window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.f_feedback_form, null, false);

        // i holds the id of the view being looked up, for the error message below
        int i = R.id.iv_illustration;

        // Each step sets i before its lookup, so a failed lookup leaves i naming that view; with
        // the first three views present and tv_title absent, i is R.id.tv_title and the exception
        // names it. Views checked but not kept, like the illustration, must still exist.
        if (ViewFinder.findChildViewById(inflate, R.id.iv_illustration) != null) {
            i = R.id.mb_later;

            MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.mb_later);

            if (materialButton != null) {
                i = R.id.tv_form;

                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_form);

                if (textView != null) {
                    i = R.id.tv_title;

                    if (ViewFinder.findChildViewById(inflate, R.id.tv_title) != null) {
                        i = R.id.tv_message;

                        if (ViewFinder.findChildViewById(inflate, R.id.tv_message) != null) {
                            i = R.id.tv_topic;

                            if (ViewFinder.findChildViewById(inflate, R.id.tv_topic) != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new J1_2(constraintLayout, materialButton, textView);
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
