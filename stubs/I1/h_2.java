package I1;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/**
 * EventBridge (tracker-to-adapter bridge) under its obfuscated name: an observer of the tracker
 * that, through the runner (a Consumer of Runnable, posted off the layout pass), has the adapter
 * bind its rows again when the selection changes, so the rows show it. The files' key provider maps
 * only positions to keys, so every row is told, once a change (a cleared selection included), with
 * a payload that keeps the row.
 */
public class h_2 extends x_2 {
    public final Object tracker;
    public final Object keyProvider;
    public final Object adapter;
    public final Object runner;

    public h_2(Object tracker, Object keyProvider, Object adapter, Object runner) {
        this.tracker = tracker;
        this.keyProvider = keyProvider;
        this.adapter = adapter;
        this.runner = runner;
        ((c_2) tracker).b.add(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSelectionChanged() {
        RecyclerView.Adapter<?> rows = (RecyclerView.Adapter<?>) adapter;
        ((Consumer<Runnable>) runner).accept(() -> rows.notifyItemRangeChanged(0, rows.getItemCount(), this));
    }
}
