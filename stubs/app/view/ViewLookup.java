package app.view;

import android.view.View;

/** Shim: androidx.viewbinding.ViewBindings under a name the files use; findChildView = findChildViewById. */
public final class ViewLookup {
    private ViewLookup() {}

    public static <T extends View> T findChildView(View rootView, int id) {
        return d3.a.m(rootView, id);
    }
}
