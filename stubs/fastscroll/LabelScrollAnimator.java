package fastscroll;

import android.view.View;

/** Stand-in for the fast-scroll library's DefaultAnimationHelper (see z8.b_2) under a name the files use. */
public class LabelScrollAnimator extends z8.b_2 {
    public LabelScrollAnimator(View view) {
        super(view);
    }
}
