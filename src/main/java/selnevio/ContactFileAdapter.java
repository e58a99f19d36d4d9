/*
 * Supplies rows for a contact-file list from the List in TaskHolder.fourth, with one row per
 * element. Position 0 maps to view type 0, which g inflates as a SelneVioHeaderViewHolder. Every
 * other position maps to type 1 and a ContactFileViewHolder. f fills a row by checking its holder
 * class: a file row gets the name, formatted date and count of the list element at the same
 * position. The header hides or shows its two text views depending on whether the list holds
 * anything beyond its first element.
 */
package selnevio;

import J1.C_2;
import J1.d0_2;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.TaggedHolder;
import app.backup.ContactFile;
import app.cloud.body.TaskHolder;
import f8.Intrinsics;

import com.google.android.gms.internal.measurement.J1_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ContactFileAdapter extends C_2 {

    /**
     * The adapter reads fourth from this holder on every call rather than keeping its own copy of
     * the list.
     */
    public final TaskHolder taskHolder;

    public ContactFileAdapter(TaskHolder taskHolder) {
        this.taskHolder = taskHolder;
    }

    @Override
    public final int a() {
        // Counts every element, the first one included, so a list of three elements gives three
        // rows: the header plus two files.
        return ((List) this.taskHolder.fourth).size();
    }

    // Position 0 is the header, every other row is a contact file
    @Override
    public final int c(int i) {
        return i == 0 ? 0 : 1;
    }

    @Override
    public final void f(d0_2 viewHolder, int i) {
        boolean isHeader = viewHolder instanceof SelneVioHeaderViewHolder;
        TaskHolder taskHolder = this.taskHolder;
        if (!isHeader) {
            if (viewHolder instanceof ContactFileViewHolder) {
                ContactFileViewHolder contactFileViewHolder = (ContactFileViewHolder) viewHolder;
                // The list is indexed by row position directly, so element 0 sits under the header
                // and is never bound as a file. The cast throws if an element at a file row is not
                // a ContactFile.
                ContactFile contactFile = (ContactFile) ((List) taskHolder.fourth).get(i);
                Intrinsics.e("contactFile", contactFile);
                TaggedHolder taggedHolder = contactFileViewHolder.binding;
                ((TextView) taggedHolder.primary).setText(contactFile.name);
                Resources resources = contactFileViewHolder.a_2.getResources();
                // Four-digit year, two-digit month and day with Japanese date marks, then 24-hour
                // hour and minute; a new formatter is built on each bind.
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.JAPAN);
                Date date = contactFile.date;
                String str = null;
                if (date != null) {
                    str = simpleDateFormat.format(date);
                }
                // A missing date leaves an empty string, so the title resource still gets both of
                // its arguments: that string and the count.
                if (str == null) {
                    str = "";
                }
                String string = resources.getString(jp.co.ralsanor.mypocket.cloud.R.string.contact_file_title, str, Integer.valueOf(contactFile.count));
                ((TextView) taggedHolder.secondary).setText(string);
                return;
            }
            return;
        }
        SelneVioHeaderViewHolder selneVioHeaderViewHolder = (SelneVioHeaderViewHolder) viewHolder;
        boolean onlyHeader = false;
        // Size 1 means the list holds only the header, so two header text views are hidden.
        // Otherwise they are shown again.
        if (((List) taskHolder.fourth).size() - 1 == 0) {
            onlyHeader = true;
        }
        J1_2 headerBinding = selneVioHeaderViewHolder.binding;
        if (onlyHeader) {
            ((TextView) headerBinding.w).setVisibility(View.GONE);
            ((TextView) headerBinding.v).setVisibility(View.GONE);
        } else {
            ((TextView) headerBinding.w).setVisibility(View.VISIBLE);
            ((TextView) headerBinding.v).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final d0_2 g(int i, RecyclerView recyclerView) {
        Intrinsics.e("parent", recyclerView);
        // Only position 0 yields type 0 in c, and any other type value inflates a file row.
        if (i == 0) {
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(jp.co.ralsanor.mypocket.cloud.R.layout.item_contact_header, recyclerView, false);
            Intrinsics.d("inflate(...)", inflate);
            return new SelneVioHeaderViewHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(jp.co.ralsanor.mypocket.cloud.R.layout.item_contact_file, recyclerView, false);
        Intrinsics.d("inflate(...)", inflate2);
        return new ContactFileViewHolder(inflate2);
    }
}
