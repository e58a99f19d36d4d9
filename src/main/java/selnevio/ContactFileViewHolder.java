package selnevio;

import J1.d0_2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.TaggedHolder;
import views.ViewFinder;

/**
 * Holder for one contact file row. The adapter sets the name in second and the date and count text
 * in first.
 */
public final class ContactFileViewHolder extends d0_2 {

    public final TaggedHolder binding;

    public ContactFileViewHolder(View view) {
        super(view);
        // i tracks the id being looked up, so the exception names the first missing view.
        int i = 2131361999;
        TextView textView = (TextView) ViewFinder.find(view, 2131361999);
        if (textView != null) {
            i = 2131362016;
            TextView textView2 = (TextView) ViewFinder.find(view, 2131362016);
            if (textView2 != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                this.binding = new TaggedHolder(textView, 28, textView2);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
