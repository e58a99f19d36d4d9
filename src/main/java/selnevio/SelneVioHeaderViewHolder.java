/*
 * Holds the header row of the contact-file list. It checks that the title, message and note text
 * views exist and keeps the message and note in a J1_2. ContactFileAdapter later hides two text
 * fields of that J1_2 when the list holds only its first element, and shows them again otherwise.
 */
package selnevio;

import J1.d0_2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.J1_2;

import views.ViewFinder;

public final class SelneVioHeaderViewHolder extends d0_2 {

    public final J1_2 binding;

    public SelneVioHeaderViewHolder(View view) {
        super(view);
        // The title is looked up only to prove it exists and is not stored. i tracks the id being
        // searched, so the exception names the first missing view.
        int i = jp.co.ralsanor.mypocket.cloud.R.id.contact_header_title;
        if (((TextView) ViewFinder.find(view, jp.co.ralsanor.mypocket.cloud.R.id.contact_header_title)) != null) {
            i = jp.co.ralsanor.mypocket.cloud.R.id.contact_header_message;
            TextView textView = (TextView) ViewFinder.find(view, jp.co.ralsanor.mypocket.cloud.R.id.contact_header_message);
            if (textView != null) {
                i = jp.co.ralsanor.mypocket.cloud.R.id.contact_header_note;
                TextView textView2 = (TextView) ViewFinder.find(view, jp.co.ralsanor.mypocket.cloud.R.id.contact_header_note);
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
