package I1;

import androidx.recyclerview.widget.RecyclerView;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/** The recycler-view host (DefaultSelectionTracker's RecyclerView hosts) under its obfuscated name. */
public class j {
    public final RecyclerView recyclerView;
    public final boolean flag;

    public j(RecyclerView recyclerView) {
        this(recyclerView, true);
    }

    public j(RecyclerView recyclerView, boolean flag) {
        this.recyclerView = recyclerView;
        this.flag = flag;
    }
}
