package androidx.appcompat.widget;

/**
 * Bridge to two package-private handlers of the real androidx SearchView. R8 inlined SearchView's
 * own text watcher and item-selected listener into the app's merged listeners
 * (app.fileshare.MultiTextWatcher, app.ui2.ItemSelectedListener), reading SearchView's private
 * fields under obfuscated names; those branches call the real handlers through here instead.
 */
public final class SearchViewInternals {
    private SearchViewInternals() {
    }

    /** SearchView.onTextChanged(CharSequence): the body of SearchView's text watcher. */
    public static void onTextChanged(SearchView view, CharSequence text) {
        view.onTextChanged(text);
    }

    /** SearchView.onItemSelected(int): the body of SearchView's suggestion item-selected listener. */
    public static boolean onItemSelected(SearchView view, int position) {
        return view.onItemSelected(position);
    }
}
