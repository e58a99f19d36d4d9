/*
 * Builds the restore confirmation dialog from a layout in which six views must all exist. x stores
 * the host context as the listener that SelneVioDialogClickListener reads when a button is
 * clicked, so x must have run before any press. X inflates the layout, fills in the count and
 * date, and attaches a click listener to each button. B drops the view binding.
 */
package selnevio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.account.AccountController;
import views.ViewFinder;
import f8.Intrinsics;
import i.i_2;
import i.j;
import p0.q_2;

/**
 * Confirmation dialog showing the contact count and date passed in its arguments. The host context
 * must implement SelneVioDialogListener.
 */
public final class SelneVioDialogFragment extends q_2 {

    /**
     * Set from the attached context in x and null until then; the click listener throws if it is
     * still unset.
     */
    public SelneVioDialogListener listener;

    /**
     * Wraps the inflated root and its two filled text views. It is null before X and after B, and
     * only X reads it, right after setting it.
     */
    public AccountController binding;

    @Override
    public final void x(Context context) {
        Intrinsics.e("context", context);
        super.x(context);
        try {
            // A context that does not implement the interface is rethrown as a ClassCastException
            // whose message names the context.
            this.listener = (SelneVioDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement SelneVioDialogListener");
        }
    }

    @Override
    public final void B() {
        super.B();
        // After this no reference to the old views stays in the fragment, and the next X call
        // builds a new binding.
        this.binding = null;
    }

    @Override
    public final Dialog X(Bundle bundle) {
        // Both values come from P(). The date arrives as an already formatted string and is shown
        // unchanged.
        int i = P().getInt("contact_count");
        String string = P().getString("contact_date");
        i_2 alertDialogBuilder = new i_2(O(), jp.co.ralsanor.mypocket.cloud.R.style.AlertDialog);
        LayoutInflater layoutInflater = O().getLayoutInflater();
        Intrinsics.d("getLayoutInflater(...)", layoutInflater);
        View inflate = layoutInflater.inflate(jp.co.ralsanor.mypocket.cloud.R.layout.dialog_contact_restore, null, false);
        // i2 always holds the id being looked up, so a missing view throws with that id's resource
        // name. The two labels and two guidelines are checked for but not kept.
        int i2 = jp.co.ralsanor.mypocket.cloud.R.id.restore_count_text;
        TextView textView = (TextView) ViewFinder.find(inflate, jp.co.ralsanor.mypocket.cloud.R.id.restore_count_text);
        if (textView != null) {
            i2 = jp.co.ralsanor.mypocket.cloud.R.id.restore_date_text;
            TextView textView2 = (TextView) ViewFinder.find(inflate, jp.co.ralsanor.mypocket.cloud.R.id.restore_date_text);
            if (textView2 != null) {
                i2 = jp.co.ralsanor.mypocket.cloud.R.id.restore_count_label;
                if (((TextView) ViewFinder.find(inflate, jp.co.ralsanor.mypocket.cloud.R.id.restore_count_label)) != null) {
                    i2 = jp.co.ralsanor.mypocket.cloud.R.id.restore_date_label;
                    if (((TextView) ViewFinder.find(inflate, jp.co.ralsanor.mypocket.cloud.R.id.restore_date_label)) != null) {
                        i2 = jp.co.ralsanor.mypocket.cloud.R.id.dialog_guideline_start;
                        if (((Guideline) ViewFinder.find(inflate, jp.co.ralsanor.mypocket.cloud.R.id.dialog_guideline_start)) != null) {
                            i2 = jp.co.ralsanor.mypocket.cloud.R.id.dialog_guideline_end;
                            if (((Guideline) ViewFinder.find(inflate, jp.co.ralsanor.mypocket.cloud.R.id.dialog_guideline_end)) != null) {
                                this.binding = new AccountController((ConstraintLayout) inflate, textView, textView2);
                                // The count is the only format argument of contact_count, so a
                                // count of 12 is inserted as 12 into that string through p.
                                textView.setText(p(jp.co.ralsanor.mypocket.cloud.R.string.contact_count, Integer.valueOf(i)));
                                AccountController accountController = this.binding;
                                Intrinsics.checkNotNull(accountController);
                                ((TextView) accountController.second).setText(string);
                                AccountController accountController2 = this.binding;
                                Intrinsics.checkNotNull(accountController2);
                                // Mode 0 goes to the positive button and mode 1 to the negative.
                                // Both are handled in SelneVioDialogClickListener.
                                alertDialogBuilder.setView((ConstraintLayout) accountController2.first).setPositiveButton(jp.co.ralsanor.mypocket.cloud.R.string.restore, new SelneVioDialogClickListener(this, 0)).setNegativeButton(jp.co.ralsanor.mypocket.cloud.R.string.cancel, new SelneVioDialogClickListener(this, 1));
                                // create runs after both buttons are set, so the built dialog
                                // carries both listeners.
                                j create = alertDialogBuilder.create();
                                Intrinsics.d("create(...)", create);
                                return create;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
