package views;

import android.view.View;

/** Shim: androidx.viewbinding.ViewBindings under a name the files use (same as d3.a). */
public final class ViewFinder {
    private ViewFinder() {}

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return d3.a.m(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return d3.a.m(rootView, id);
    }

    /** The item-click extension of d3.a.x. */
    public static void attach(androidx.recyclerview.widget.RecyclerView recyclerView,
            kotlin.jvm.functions.Function3<? super androidx.recyclerview.widget.RecyclerView, ? super Integer, ? super View, ?> onClick) {
        d3.a.x(recyclerView, onClick);
    }
}
