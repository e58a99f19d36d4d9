package I1;

import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/**
 * EventRouter under its obfuscated name: a RecyclerView item-touch listener that hands events to the
 * listener registered for the tool type (g = set). d_2(kind, target) wraps one target: kind 2 a
 * GestureDetector, others a plain listener.
 */
public class d_2 implements RecyclerView.OnItemTouchListener {
    public final SparseArray<Object> listeners = new SparseArray<>();
    public final int kind;
    public final Object target;

    public d_2() {
        this(-1, null);
    }

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void g(int toolType, Object listener) {
        listeners.put(toolType, listener);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (target instanceof GestureDetector) {
            ((GestureDetector) target).onTouchEvent(e);
            return false;
        }
        Object listener = listeners.get(e.getToolType(0));
        return listener instanceof RecyclerView.OnItemTouchListener
                && ((RecyclerView.OnItemTouchListener) listener).onInterceptTouchEvent(rv, e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Object listener = listeners.get(e.getToolType(0));
        if (listener instanceof RecyclerView.OnItemTouchListener) {
            ((RecyclerView.OnItemTouchListener) listener).onTouchEvent(rv, e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
