package d3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Shim: androidx.viewbinding.ViewBindings under its obfuscated name (m = findChildViewById), with
 * the R8-merged RecyclerView item-click extension x(recyclerView, onClick(recyclerView, position,
 * view)) that the files call through it.
 */
public final class a {
    private a() {}

    public static <T extends View> T m(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void x(RecyclerView recyclerView, Function3<? super RecyclerView, ? super Integer, ? super View, ?> onClick) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(v -> {
                    int position = recyclerView.getChildAdapterPosition(v);
                    if (position != RecyclerView.NO_POSITION) {
                        onClick.invoke(recyclerView, position, v);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public static void x(RecyclerView recyclerView, Function1<? super Integer, ?> onClick) {
        x(recyclerView, (Function3<RecyclerView, Integer, View, Object>) (rv, position, view) -> onClick.invoke(position));
    }
}
