package I1;

import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/**
 * SelectionTracker.Builder under its obfuscated name: a = recycler view, b = adapter, c = context,
 * d = selection id, e = storage strategy, f = selection predicate, g = operation monitor, h = key
 * provider, i = details lookup, j = focus delegate, k/l/m = item-activated, drag-initiated and
 * context-click listeners, n/o = gesture and pointer tool types.
 */
public class w_2 {
    /** ItemDetailsLookup: resolveTouchTarget(event) = getItemDetails, the item under a touch. */
    public interface DetailsLookup {
        l_2 resolveTouchTarget(MotionEvent event);
    }

    /** OperationMonitor: w = its reset listener. */
    public static class Monitor {
        public Object w = new p_2();
    }

    public final RecyclerView a;
    public final J1.C_2 b;
    public final Context c;
    public String d = "";
    public final Object e;
    public Object f;
    public final Monitor g = new Monitor();
    public final Object h;
    public final Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public int[] n = {1, 0};
    public int[] o = {3};

    public w_2(RecyclerView recyclerView, Object keyProvider, Object detailsLookup, Object storage) {
        this.a = recyclerView;
        this.b = recyclerView.getAdapter() instanceof J1.C_2 ? (J1.C_2) recyclerView.getAdapter() : null;
        this.c = recyclerView.getContext();
        this.h = keyProvider;
        this.i = detailsLookup;
        this.e = storage;
    }
}
