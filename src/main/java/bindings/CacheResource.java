package bindings;

import android.view.View;

/** The force update screen's binding (title, message, store button). */
public final class CacheResource {
    public static final Object DEFAULT = new Object();

    public View titleView;
    public View messageView;
    public View button;

    public CacheResource() {
    }
}
