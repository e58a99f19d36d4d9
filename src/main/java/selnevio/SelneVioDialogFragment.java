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

    public SelneVioDialogListener listener;

    public AccountController binding;

    @Override
    public final void x(Context context) {
        Intrinsics.e("context", context);
        super.x(context);
        try {
            this.listener = (SelneVioDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement SelneVioDialogListener");
        }
    }

    @Override
    public final void B() {
        super.B();
        this.binding = null;
    }

    @Override
    public final Dialog X(Bundle bundle) {
        // When the keys are absent, getInt gives 0 and getString gives null.
        int i = P().getInt("contact_count");
        String string = P().getString("contact_date");
        i_2 alertDialogBuilder = new i_2(O(), 2132018029);
        LayoutInflater layoutInflater = O().getLayoutInflater();
        Intrinsics.d("getLayoutInflater(...)", layoutInflater);
        View inflate = layoutInflater.inflate(2131558486, null, false);
        // i2 tracks the id being checked, so the exception names the first view that is missing.
        int i2 = 2131361976;
        TextView textView = (TextView) ViewFinder.find(inflate, 2131361976);
        if (textView != null) {
            i2 = 2131361977;
            TextView textView2 = (TextView) ViewFinder.find(inflate, 2131361977);
            if (textView2 != null) {
                i2 = 2131361978;
                // These views are checked only for presence and are not kept.
                if (((TextView) ViewFinder.find(inflate, 2131361978)) != null) {
                    i2 = 2131362018;
                    if (((TextView) ViewFinder.find(inflate, 2131362018)) != null) {
                        i2 = 2131362237;
                        if (((Guideline) ViewFinder.find(inflate, 2131362237)) != null) {
                            i2 = 2131362507;
                            if (((Guideline) ViewFinder.find(inflate, 2131362507)) != null) {
                                // binding keeps the root layout in first and the date text view in
                                // second, as read below.
                                this.binding = new AccountController((ConstraintLayout) inflate, textView, textView2);
                                textView.setText(p(2131951734, Integer.valueOf(i)));
                                AccountController accountController = this.binding;
                                Intrinsics.checkNotNull(accountController);
                                ((TextView) accountController.second).setText(string);
                                AccountController accountController2 = this.binding;
                                Intrinsics.checkNotNull(accountController2);
                                // Mode 0 goes to the positive button and mode 1 to the negative.
                                // Both are handled in SelneVioDialogClickListener.
                                alertDialogBuilder.setView((ConstraintLayout) accountController2.first).setPositiveButton(2131951729, new SelneVioDialogClickListener(this, 0)).setNegativeButton(2131951702, new SelneVioDialogClickListener(this, 1));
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
