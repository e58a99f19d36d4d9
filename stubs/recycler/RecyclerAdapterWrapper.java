package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the fast-scroll library's RecyclerViewHelper (see f2.B_2) under a name the files use. */
public class RecyclerAdapterWrapper extends f2.B_2 {
    public RecyclerAdapterWrapper(RecyclerView view) {
        super(view);
    }
}
