/*
 * Holds the two text views of a contact-file row, found by id in the inflated view and wrapped in
 * a TaggedHolder. ContactFileAdapter writes the file name and the date/count text into that
 * holder.
 */
package selnevio;

import J1.d0_2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.TaggedHolder;
import views.ViewFinder;

public final class ContactFileViewHolder extends d0_2 {

    public final TaggedHolder binding;

    public ContactFileViewHolder(View view) {
        super(view);
        // i always holds the id currently being looked up, so the exception below reports the
        // first view that was not found.
        int i = jp.co.ralsanor.mypocket.cloud.R.id.contact_file_title;
        TextView textView = (TextView) ViewFinder.find(view, jp.co.ralsanor.mypocket.cloud.R.id.contact_file_title);
        if (textView != null) {
            i = jp.co.ralsanor.mypocket.cloud.R.id.contact_file_date;
            TextView textView2 = (TextView) ViewFinder.find(view, jp.co.ralsanor.mypocket.cloud.R.id.contact_file_date);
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
