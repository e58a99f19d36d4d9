/*
 * Fragment that builds the fragment_no_space layout and connects its two controls to
 * BackupClickListener. z inflates the layout, checks the views it needs and stores them in
 * binding. J reads binding, which only z assigns, so z must have run before J.
 */
package backup2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.account.TaggedHolder;
import jp.co.ralsanor.mypocket.cloud.R;

public final class BackupFragment extends p0.q_2 {
    /**
     * Assigned only in z, and null before that.
     */
    public TaggedHolder binding;

    @Override // p0.y_2
    public final void J(View view, Bundle bundle) {
        // The text view gets action 0, which opens the help address. The button gets action 1.
        BackupClickListener linkListener = new BackupClickListener(this, 0);
        ((TextView) this.binding.secondary).setOnClickListener(linkListener);
        BackupClickListener closeListener = new BackupClickListener(this, 1);
        ((MaterialButton) this.binding.primary).setOnClickListener(closeListener);
    }

    @Override // p0.y_2
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = O().getLayoutInflater().inflate(R.layout.fragment_no_space, null, false);
        // missingId is moved to each view's id just before that view is checked, so the exception
        // names the first view that came back null. For example, a layout with close_button but no
        // info_button reports info_button.
        int missingId = R.id.close_button;
        MaterialButton materialButton = (MaterialButton) d3.a.m(inflate, R.id.close_button);
        if (materialButton != null) {
            missingId = R.id.info_button;
            TextView textView = (TextView) d3.a.m(inflate, R.id.info_button);
            if (textView != null) {
                missingId = R.id.title;
                // title is only checked for presence and is not kept in the binding.
                if (((TextView) d3.a.m(inflate, R.id.title)) != null) {
                    this.binding = new TaggedHolder((ConstraintLayout) inflate, materialButton, textView, 25);
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    return constraintLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
