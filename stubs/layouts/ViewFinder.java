package layouts;

import android.view.View;

/** Shim: androidx.viewbinding.ViewBindings under a name the files use (same as d3.a). */
public final class ViewFinder {
    private ViewFinder() {}

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return d3.a.m(rootView, id);
    }

}
