package viewutil;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

/** Shim: the RecyclerView item-click extension of d3.a.x under a name the files use. */
public final class ViewUtils {
    private ViewUtils() {}

    public static void attachListener(RecyclerView recyclerView,
            Function3<? super RecyclerView, ? super Integer, ? super View, ?> onClick) {
        d3.a.x(recyclerView, onClick);
    }
}
