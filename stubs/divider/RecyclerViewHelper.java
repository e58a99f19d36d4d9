package divider;

import android.view.View;

/** Stand-in for the fast-scroll library's DefaultAnimationHelper (see z8.b_2) under a name the files use. */
public class RecyclerViewHelper extends z8.b_2 {
    public RecyclerViewHelper(View view) {
        super(view);
    }
}
