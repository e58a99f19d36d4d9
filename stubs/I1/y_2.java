package I1;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/**
 * TouchInputHandler under its obfuscated name: the gesture router (i_2) hands it the touch
 * gestures. A long press on an item selects it (the tracker asks the predicate) with haptic
 * feedback; while there is a selection, a tap on an item toggles it; with none, a tap selects only
 * in the item's selection hotspot (ItemDetails c), and is otherwise left to the row.
 */
public class y_2 extends GestureDetector.SimpleOnGestureListener {
    public final Object tracker;
    public final Object keyProvider;
    public final Object detailsLookup;
    public final Object predicate;
    public final Object gestureStarter;
    public final Object dragListener;
    public final Object activatedListener;
    public final Object focusDelegate;
    public final Object hapticPerformer;
    public final Object monitor;

    public y_2(Object tracker, Object keyProvider, Object detailsLookup, Object predicate, Object gestureStarter, Object dragListener, Object activatedListener, Object focusDelegate, Object hapticPerformer, Object monitor) {
        this.tracker = tracker;
        this.keyProvider = keyProvider;
        this.detailsLookup = detailsLookup;
        this.predicate = predicate;
        this.gestureStarter = gestureStarter;
        this.dragListener = dragListener;
        this.activatedListener = activatedListener;
        this.focusDelegate = focusDelegate;
        this.hapticPerformer = hapticPerformer;
        this.monitor = monitor;
    }

    /** The item under the event, or null over no item. */
    private l_2 item(MotionEvent e) {
        l_2 item = ((w_2.DetailsLookup) detailsLookup).resolveTouchTarget(e);
        return item != null && item.a() != RecyclerView.NO_POSITION ? item : null;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        l_2 item = item(e);
        if (item == null) {
            return false;
        }
        c_2 selection = (c_2) tracker;
        Object key = item.b();
        if (!selection.hasSelection()) {
            return item.c(e) && selection.n(key);
        }
        return selection.a.u.contains(key) ? selection.deselect(key) : selection.n(key);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        l_2 item = item(e);
        if (item != null && ((c_2) tracker).n(item.b()) && hapticPerformer instanceof Runnable) {
            ((Runnable) hapticPerformer).run();
        }
    }
}
