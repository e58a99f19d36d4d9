package selnevio;

import J1.d0_2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.J1_2;

import views.ViewFinder;

/**
 * Header row holder. The constructor fails at once when the layout lacks any of its three text
 * views. The first view is only checked, not kept.
 */
public final class SelneVioHeaderViewHolder extends d0_2 {

    public final J1_2 binding;

    public SelneVioHeaderViewHolder(View view) {
        super(view);
        // i tracks the id being looked up, so the exception names the first missing view.
        int i = 2131362166;
        if (((TextView) ViewFinder.find(view, 2131362166)) != null) {
            i = 2131362167;
            TextView textView = (TextView) ViewFinder.find(view, 2131362167);
            if (textView != null) {
                i = 2131362216;
                TextView textView2 = (TextView) ViewFinder.find(view, 2131362216);
                if (textView2 != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    this.binding = new J1_2(26, textView, textView2, false);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
