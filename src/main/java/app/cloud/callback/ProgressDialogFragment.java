/*
 * Builds a progress dialog from the dialog_progress layout, which holds a title, a message and a
 * LinearProgressIndicator, plus a cancel button handled by DialogClickListener kind 0. X creates
 * the binding. setProgress and ProgressUpdateContinuation both write to its indicator, and B()
 * clears it afterwards.
 */
package app.cloud.callback;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import i.i_2;
import i.j;

import p0.q_2;

public final class ProgressDialogFragment extends q_2 {
    /**
     * Non-null only after X has built the view and before B() runs; setProgress checks for null,
     * but ProgressUpdateContinuation reads the field directly.
     */
    public J1_2 binding;

    @Override
    public final void B() {
        super.B();
        this.binding = null;
    }

    /** Sets the indicator (on Main); does nothing once the view is gone. */
    public final void setProgress(int progress) {
        if (this.binding != null) {
            ((LinearProgressIndicator) this.binding.w).setProgress(progress);
        }
    }

    @Override
    public final Dialog X(Bundle bundle) {
        Y(false);
        LayoutInflater layoutInflater = O().getLayoutInflater();
        f8.g_2.d("getLayoutInflater(...)", layoutInflater);
        View view = layoutInflater.inflate(jp.co.ralsanor.mypocket.cloud.R.layout.dialog_progress, null, false);
        // Before each lookup, i is set to the ID being checked, so if a view is absent
        // (progress_message, for example), the exception below names that ID.
        int i = jp.co.ralsanor.mypocket.cloud.R.id.progress_title;
        if (((TextView) d3.a.m(view, jp.co.ralsanor.mypocket.cloud.R.id.progress_title)) != null) {
            i = jp.co.ralsanor.mypocket.cloud.R.id.progress_message;
            if (((TextView) d3.a.m(view, jp.co.ralsanor.mypocket.cloud.R.id.progress_message)) != null) {
                i = jp.co.ralsanor.mypocket.cloud.R.id.progress_indicator;
                LinearProgressIndicator indicator = (LinearProgressIndicator) d3.a.m(view, jp.co.ralsanor.mypocket.cloud.R.id.progress_indicator);
                if (indicator != null) {
                    // The title and message views are only checked for presence; the binding keeps
                    // the root layout in v and the indicator in w, as later uses show.
                    this.binding = new J1_2(23, (ConstraintLayout) view, indicator, false);
                    i_2 builder = new i_2(O(), jp.co.ralsanor.mypocket.cloud.R.style.AlertDialog);
                    J1_2 binding = this.binding;
                    f8.g_2.b(binding);
                    builder.setView((ConstraintLayout) binding.v).setNegativeButton(jp.co.ralsanor.mypocket.cloud.R.string.cancel, new DialogClickListener(this, 0));
                    j dialog = builder.create();
                    f8.g_2.d("create(...)", dialog);
                    return dialog;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
