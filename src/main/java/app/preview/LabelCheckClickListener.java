/*
 * Writes a label row's checkbox state back to the presenter when the box is tapped, keyed by the
 * label id captured when the row was bound. A CheckBox toggles itself before calling its click
 * listener, so isChecked already gives the new value.
 */
package app.preview;

import android.view.View;
import android.widget.CheckBox;

import app.media.local.DisplayedLabel;

public final class LabelCheckClickListener implements View.OnClickListener {
    private final LabelAdapter adapter;

    private final DisplayedLabel label;
    private final LabelItemHolder holder;

    public LabelCheckClickListener(LabelAdapter adapter, DisplayedLabel label, LabelItemHolder itemHolder) {
        this.adapter = adapter;
        this.label = label;
        this.holder = itemHolder;
    }

    @Override
    public void onClick(View view) {
        f8.g_2.e("this$0", adapter);
        f8.g_2.e("$displayedLabel", label);
        f8.g_2.e("this$1", holder);
        adapter.presenter.setChecked(label.id, ((CheckBox) holder.binding.first).isChecked());
    }
}
