package I1;

import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/**
 * GestureRouter under its obfuscated name: a gesture listener that hands each event to the handler
 * registered for the event's tool type (u, with P = set).
 */
public class i_2 extends GestureDetector.SimpleOnGestureListener {
    /** ToolSourceHandlerRegistry: P(toolType, handler) = set. */
    public static class Registry {
        public final SparseArray<Object> handlers = new SparseArray<>();

        public void P(int toolType, Object handler) {
            handlers.put(toolType, handler);
        }
    }

    public final Registry u = new Registry();

    private GestureDetector.OnGestureListener handler(MotionEvent e) {
        Object handler = u.handlers.get(e.getToolType(0));
        return handler instanceof GestureDetector.OnGestureListener ? (GestureDetector.OnGestureListener) handler : null;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        GestureDetector.OnGestureListener handler = handler(e);
        return handler != null && handler.onSingleTapUp(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        GestureDetector.OnGestureListener handler = handler(e);
        if (handler != null) {
            handler.onLongPress(e);
        }
    }
}
