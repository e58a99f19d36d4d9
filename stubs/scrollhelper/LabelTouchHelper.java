package scrollhelper;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the fast-scroll library's RecyclerViewHelper (see f2.B_2) under a name the files use. */
public class LabelTouchHelper extends f2.B_2 {
    public LabelTouchHelper(RecyclerView view) {
        super(view);
    }
}
