// Shim for RecyclerView.ViewHolder under the name the code uses.
package app.thumbnail;

import android.view.View;

public abstract class ThumbnailHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    protected ThumbnailHolder(View itemView) {
        super(itemView);
    }
}
