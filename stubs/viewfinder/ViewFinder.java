package viewfinder;

import android.view.View;

/** Shim: androidx.viewbinding.ViewBindings under a name the files use; findChild = findChildViewById. */
public final class ViewFinder {
    private ViewFinder() {}

    public static <T extends View> T findChild(View rootView, int id) {
        return d3.a.m(rootView, id);
    }
}
