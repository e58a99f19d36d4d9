package z8;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * Stand-in for me.zhanghai.android.fastscroll.FastScroller (the fast-scroll library is not served
 * by the registry), under its obfuscated name: keeps the parts it is given and draws no thumb.
 */
public class e_2 {
    public final ViewGroup view;
    public final Object viewHelper;
    public final Drawable trackDrawable;
    public final Drawable thumbDrawable;
    public final Object popupStyle;
    public final Object animationHelper;

    public e_2(ViewGroup view, Object viewHelper, Drawable trackDrawable, Drawable thumbDrawable, Object popupStyle,
            Object animationHelper) {
        this.view = view;
        this.viewHelper = viewHelper;
        this.trackDrawable = trackDrawable;
        this.thumbDrawable = thumbDrawable;
        this.popupStyle = popupStyle;
        this.animationHelper = animationHelper;
    }
}
