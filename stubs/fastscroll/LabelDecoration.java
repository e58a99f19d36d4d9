package fastscroll;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/** Stand-in for the fast-scroll library's FastScroller (see z8.e_2) under a name the files use. */
public class LabelDecoration extends z8.e_2 {
    public LabelDecoration(ViewGroup view, Object viewHelper, Drawable trackDrawable, Drawable thumbDrawable,
            Object popupStyle, Object animationHelper) {
        super(view, viewHelper, trackDrawable, thumbDrawable, popupStyle, animationHelper);
    }
}
