package overlay;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemClickListener;

/** Item-click support of a list: the list and the listener its item clicks go to (ClickDispatcher kind 16). */
public final class OverlayHolder {
    public final RecyclerView recyclerView;
    public ItemClickListener listener;

    public OverlayHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
