package I1;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/**
 * DefaultSelectionTracker under its obfuscated name: a = selection, b = observers, d = selection
 * predicate, g = adapter observer, i = selection id; c = clearSelection, n = select, j = notify
 * observers of an item change. A change the predicate refuses is not made; each change made tells
 * the observers (x_2) the key's new state, then that the selection changed.
 */
public class c_2 {
    /** SelectionPredicate: a(key, nextState) = canSetStateForKey. */
    public interface Predicate {
        boolean a(Object key, boolean nextState);
    }

    public final u_2 a = new u_2();
    public final ArrayList<Object> b = new ArrayList<>();
    public final Predicate d;
    public final RecyclerView.AdapterDataObserver g = new RecyclerView.AdapterDataObserver() { };
    public final String i;
    public final Object keyProvider;
    public final Object storage;

    public c_2(String selectionId, Object keyProvider, Object predicate, Object storage) {
        this.i = selectionId;
        this.keyProvider = keyProvider;
        this.d = asPredicate(predicate);
        this.storage = storage;
    }

    /** The files' predicate (an R8-merged class) has a(Object, boolean); it is called by that name. */
    private static Predicate asPredicate(Object predicate) {
        if (predicate == null) {
            return (key, nextState) -> true;
        }
        if (predicate instanceof Predicate) {
            return (Predicate) predicate;
        }
        return (key, nextState) -> {
            try {
                Method method = predicate.getClass().getMethod("a", Object.class, boolean.class);
                return (Boolean) method.invoke(predicate, key, nextState);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    /** clearSelection() */
    public boolean c() {
        if (a.u.isEmpty()) {
            return false;
        }
        for (String key : new ArrayList<>(a.u)) {
            a.u.remove(key);
            j(key, false);
        }
        changed();
        return true;
    }

    /** select(key) */
    public boolean n(Object key) {
        if (a.u.contains(key) || !d.a(key, true)) {
            return false;
        }
        a.u.add((String) key);
        j(key, true);
        changed();
        return true;
    }

    /** deselect(key) */
    public boolean deselect(Object key) {
        if (!a.u.contains(key) || !d.a(key, false)) {
            return false;
        }
        a.u.remove(key);
        j(key, false);
        changed();
        return true;
    }

    public boolean hasSelection() {
        return !a.u.isEmpty();
    }

    /** notifyItemStateChanged(key, selected) */
    public void j(Object key, boolean selected) {
        for (Object observer : new ArrayList<>(b)) {
            ((x_2) observer).onItemStateChanged(key, selected);
        }
    }

    private void changed() {
        for (Object observer : new ArrayList<>(b)) {
            ((x_2) observer).onSelectionChanged();
        }
    }
}
