package I1;

import android.view.MotionEvent;

/**
 * Stand-in for androidx.recyclerview.selection.ItemDetailsLookup.ItemDetails (recyclerview-selection
 * is not served by the registry), under its obfuscated name: a = getPosition, b = getSelectionKey,
 * c = inSelectionHotspot.
 */
public abstract class l_2 {
    public abstract int a();

    public abstract Object b();

    public boolean c(MotionEvent event) {
        return false;
    }

    /** getPosition(), the name Kotlin callers read as position. */
    public final int getPosition() {
        return a();
    }

    /** getSelectionKey(), the name Kotlin callers read as selectionKey. */
    public final Object getSelectionKey() {
        return b();
    }
}
