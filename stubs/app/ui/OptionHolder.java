package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Media3 UI's SettingViewHolder: a row of the settings popup, with the adapter and
 * list it is bound in (the package-private ViewHolder fields, kept here by the binder).
 */
public class OptionHolder extends RecyclerView.ViewHolder {
    public final InsetsHostView insets;
    public RecyclerView.Adapter<?> bindingAdapter;
    public RecyclerView ownerRecyclerView;

    public OptionHolder(View itemView, InsetsHostView insets) {
        super(itemView);
        this.insets = insets;
    }
}
