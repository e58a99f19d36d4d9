/*
 * Builds the satisfaction dialog from f_satisfaction, verifies five required children, and stores
 * the root, the cancel image button and both material buttons in a ChildViewHelper. onViewCreated
 * wires SatisfactionClickListener action 0 to binding.tertiary, 1 to binding.secondary and 2 to
 * the ImageButton in binding.primary. It therefore depends on onCreateView having set binding
 * first.
 */
package app.rating;

import jp.co.ralsanor.mypocket.cloud.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.ChildViewHelper;

import com.google.android.material.button.MaterialButton;

import fragments.BaseDialogFragment;

import views.ViewFinder;

// Dialog asking whether the user is satisfied before a rating request.
public final class SatisfactionFragment extends BaseDialogFragment {
    public ChildViewHelper binding;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((MaterialButton) binding.tertiary).setOnClickListener(new SatisfactionClickListener(this, 0));

        ((MaterialButton) binding.secondary).setOnClickListener(new SatisfactionClickListener(this, 1));

        ((ImageButton) binding.primary).setOnClickListener(new SatisfactionClickListener(this, 2));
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

        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.f_satisfaction, null, false);

        // i holds the id of the view being looked up, for the error message below
        int i = R.id.ib_cancel;
        // i is set before each lookup, so the exception names the first missing view. The order is
        // ib_cancel, mb_feedback, tv_title, mb_satisfaction, tv_topic; if only tv_topic is absent,
        // the message names R.id.tv_topic.
        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(inflate, R.id.ib_cancel);

        if (imageButton != null) {
            i = R.id.mb_feedback;

            MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.mb_feedback);

            if (materialButton != null) {
                i = R.id.tv_title;

                if (ViewFinder.findChildViewById(inflate, R.id.tv_title) != null) {
                    i = R.id.mb_satisfaction;
                    MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.mb_satisfaction);

                    if (materialButton2 != null) {
                        i = R.id.tv_topic;

                        if (ViewFinder.findChildViewById(inflate, R.id.tv_topic) != null) {
                            // The root must be a ConstraintLayout for this cast to succeed.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            this.binding = new ChildViewHelper(constraintLayout, imageButton, materialButton, materialButton2);

                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

}
