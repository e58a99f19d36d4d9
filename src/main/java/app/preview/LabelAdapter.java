/*
 * Adapts a LabelPresenter into a list whose first row is a header and whose later rows are labels.
 * a() reports the presenter's count plus one, and c() gives type 1 for position 0 and 2 otherwise.
 * g() inflates and checks the matching layout, and f() fills a label row from the presenter at
 * position minus one. When showCheckboxes is set, each row's checkbox shows the presenter's
 * checked state and writes changes back through LabelCheckClickListener.
 */
package app.preview;

import J1.C_2;
import J1.d0_2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.cloud.body.TaskHolder;
import app.media.local.DisplayedLabel;

public final class LabelAdapter extends C_2 {
    public final LabelPresenter presenter;
    /**
     * Fixed at construction. When false, every label row hides its checkbox and gets no click
     * listener.
     */
    public final boolean showCheckboxes;

    public LabelAdapter(LabelPresenter presenter, boolean showCheckboxes) {
        this.presenter = presenter;
        this.showCheckboxes = showCheckboxes;
    }

    // Item count, including the header row.
    @Override
    public final int a() {
        // Example: a presenter with 5 labels gives 6 rows, with the header at 0 and labels at 1 to
        // 5.
        return presenter.getCount() + 1;
    }

    // View type: 1 for the header row, 2 for label rows.
    @Override
    public final int c(int position) {
        return position == 0 ? 1 : 2;
    }

    @Override
    public final void f(d0_2 holder, int position) {
        // Only holders whose f equals 2, the type c() returns for label rows, are filled; the
        // header needs no data.
        if (holder.f == 2) {
            // Position minus one skips the header, so row 1 shows label 0. A null label leaves the
            // row's views untouched.
            DisplayedLabel label = presenter.getLabel(position - 1);
            if (label == null) {
                return;
            }
            LabelItemHolder itemHolder;
            if (holder instanceof LabelItemHolder) {
                itemHolder = (LabelItemHolder) holder;
            } else {
                itemHolder = null;
            }
            if (itemHolder != null) {
                TaskHolder binding = itemHolder.binding;
                ((TextView) binding.extra).setText(label.name);
                // Ordinal 0 hides both icons, 1 shows only the fourth view and 2 shows only the
                // second. Any other ordinal leaves both visibilities as they were.
                int ordinal = label.iconType.ordinal();
                ImageView imageView = (ImageView) binding.fourth;
                ImageView imageView2 = (ImageView) binding.second;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            imageView2.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.GONE);
                        }
                    } else {
                        imageView2.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                    }
                } else {
                    imageView2.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                }
                // Reads the flag through the holder's own adapter, which g() sets to this adapter.
                if (itemHolder.adapter.showCheckboxes) {
                    CheckBox checkBox = (CheckBox) binding.first;
                    checkBox.setVisibility(View.VISIBLE);
                    // The checked state comes from the presenter by label id, so a rebound row
                    // shows the stored state rather than what its checkbox showed before.
                    checkBox.setChecked(itemHolder.adapter.presenter.isChecked(label.id));
                    checkBox.setOnClickListener(new LabelCheckClickListener(itemHolder.adapter, label, itemHolder));
                    return;
                }
                ((CheckBox) binding.first).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final d0_2 g(int viewType, RecyclerView parent) {
        f8.g_2.e("parent", parent);
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Prefix for the exception thrown when a required view is absent. missingId is updated
        // before each lookup, so the message names the first view not found.
        String str = "Missing required view with ID: ";
        int missingId;
        // Type 1 is the header layout, which must contain label_icon and guideline_center. Those
        // views are only checked; the holder keeps just the root.
        if (viewType == 1) {
            View inflate = from.inflate(jp.co.ralsanor.mypocket.cloud.R.layout.item_label_header, parent, false);
            missingId = jp.co.ralsanor.mypocket.cloud.R.id.label_icon;
            ImageView imageView = (ImageView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.label_icon);
            if (imageView != null) {
                ConstraintLayout layout = (ConstraintLayout) inflate;
                missingId = jp.co.ralsanor.mypocket.cloud.R.id.guideline_center;
                if (((Guideline) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.guideline_center)) != null) {
                    return new CategoryHeaderHolder(layout);
                }
            }
            throw new NullPointerException(str.concat(inflate.getResources().getResourceName(missingId)));
        } else {
            // Any other type inflates the label row. It requires the checkbox, thumbnail,
            // guideline, state icon and name views, checked in that order.
            View inflate2 = from.inflate(jp.co.ralsanor.mypocket.cloud.R.layout.item_label, parent, false);
            missingId = jp.co.ralsanor.mypocket.cloud.R.id.label_checkbox;
            CheckBox checkBox = (CheckBox) d3.a.m(inflate2, jp.co.ralsanor.mypocket.cloud.R.id.label_checkbox);
            if (checkBox != null) {
                missingId = jp.co.ralsanor.mypocket.cloud.R.id.label_thumbnail;
                ImageView imageView2 = (ImageView) d3.a.m(inflate2, jp.co.ralsanor.mypocket.cloud.R.id.label_thumbnail);
                if (imageView2 != null) {
                    missingId = jp.co.ralsanor.mypocket.cloud.R.id.guideline_center;
                    if (((Guideline) d3.a.m(inflate2, jp.co.ralsanor.mypocket.cloud.R.id.guideline_center)) != null) {
                        missingId = jp.co.ralsanor.mypocket.cloud.R.id.label_state_icon;
                        ImageView imageView3 = (ImageView) d3.a.m(inflate2, jp.co.ralsanor.mypocket.cloud.R.id.label_state_icon);
                        if (imageView3 != null) {
                            missingId = jp.co.ralsanor.mypocket.cloud.R.id.label_name;
                            TextView textView = (TextView) d3.a.m(inflate2, jp.co.ralsanor.mypocket.cloud.R.id.label_name);
                            if (textView != null) {
                                // Only the checkbox, thumbnail, state icon and name go into the
                                // binding; the guideline is checked but not stored.
                                TaskHolder cardQuestionItemBinding = new TaskHolder((ConstraintLayout) inflate2, checkBox, imageView2, imageView3, textView, 8);
                                return new LabelItemHolder(this, cardQuestionItemBinding);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException(str.concat(inflate2.getResources().getResourceName(missingId)));
        }
    }
}
